/*
 * Value holder for a speciality whose id is kept as a string, paired with an optional name, with
 * equality and hashing over both fields.
 */
package app.doctor2;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class SpecialityEntityForDetail {
    public final String name;
    public final String specialityId;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpecialityEntityForDetail)) {
            return false;
        }
        SpecialityEntityForDetail specialityEntityForDetail = (SpecialityEntityForDetail) other;
        return Intrinsics.areEqual(this.specialityId, specialityEntityForDetail.specialityId) && Intrinsics.areEqual(this.name, specialityEntityForDetail.name);
    }

    @Override
    public final int hashCode() {
        // hashCode is called on specialityId without a null check because the constructor rejects
        // a null id. A null name hashes as 0.
        int result = this.specialityId.hashCode() * 31;
        String name = this.name;
        return result + (name == null ? 0 : name.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("SpecialityEntityForDetail(id=");
        sb.append(this.specialityId);
        sb.append(", name=");
        return ObjectUtils.appendClosing(sb, this.name, ')');
    }

    /**
     * The parameter id is stored in specialityId, and toString prints it back under the label id.
     */
    public SpecialityEntityForDetail(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.specialityId = id;
        this.name = name;
    }
}
