/*
 * Value holder for a speciality: a numeric id, a display name and an icon URL, with equality over
 * all three fields and a hash built from the same three. No argument is null-checked, so name and
 * iconUrl may be null.
 */
package app.doctor2;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class DoctorSpecialityEntity {
    public final String iconUrl;
    public final String name;
    public final int specialityId;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DoctorSpecialityEntity)) {
            return false;
        }
        DoctorSpecialityEntity doctorSpecialityEntity = (DoctorSpecialityEntity) other;
        return this.specialityId == doctorSpecialityEntity.specialityId && Intrinsics.areEqual(this.name, doctorSpecialityEntity.name) && Intrinsics.areEqual(this.iconUrl, doctorSpecialityEntity.iconUrl);
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with specialityId * 31; Integer.hashCode returns the int itself, so
        // id 7 gives 217. name is then folded in by the helper, and iconUrl is added last,
        // counting 0 when null.
        return (this.iconUrl == null ? 0 : this.iconUrl.hashCode()) + ObjectUtils.hashString(this.name, Integer.hashCode(this.specialityId) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("DoctorSpecialityEntity(id=");
        sb.append(this.specialityId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", iconUrl=");
        return ObjectUtils.appendClosing(sb, this.iconUrl, ')');
    }

    public DoctorSpecialityEntity(int specialityId, String name, String iconUrl) {
        this.specialityId = specialityId;
        this.name = name;
        this.iconUrl = iconUrl;
    }
}
