/*
 * Value holder for a facility: an optional boxed Long id plus name, address and image URL, all of
 * which may be null. equals and hashCode treat the four fields alike: null compares equal to null
 * and hashes as 0.
 */
package app.doctor2;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class FacilityEntity {

    public final String address;

    public final String imageUrl;

    /**
     * Boxed so that an absent id can be null. equals compares it by value through
     * Intrinsics.areEqual, not by reference.
     */
    public final Long facilityId;

    public final String name;

    public FacilityEntity(Long facilityId, String name, String address, String imageUrl) {
        this.facilityId = facilityId;
        this.name = name;
        this.address = address;
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FacilityEntity)) {
            return false;
        }
        FacilityEntity facilityEntity = (FacilityEntity) other;
        return Intrinsics.areEqual(this.facilityId, facilityEntity.facilityId) && Intrinsics.areEqual(this.name, facilityEntity.name) && Intrinsics.areEqual(this.address, facilityEntity.address) && Intrinsics.areEqual(this.imageUrl, facilityEntity.imageUrl);
    }

    @Override
    public final int hashCode() {
        Long facilityId = this.facilityId;
        // Long.hashCode folds the high and low 32 bits together, so a small id such as 5 hashes to
        // 5 and seeds the result with 155.
        int result = (facilityId == null ? 0 : facilityId.hashCode()) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        String address = this.address;
        result = (result + (address == null ? 0 : address.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        return result + (imageUrl != null ? imageUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("FacilityEntity(id=");
        sb.append(this.facilityId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", imageUrl=");
        return ObjectUtils.appendClosing(sb, this.imageUrl, ')');
    }
}
