/*
 * Value holder for a doctor offered for on-demand consultation: an entity id, a speciality id, two
 * name forms, a photo URL and an active flag. Only name is rejected when null; nameMm and photoUrl
 * may be null. equals compares the six fields with the two numeric ids first, and hashCode folds
 * the same six in the same order, ending with the flag.
 */
package app.doctor2;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;
import app.di2.BuilderHelpers;

public final class OnDemandGPDoctorEntity {
    public final boolean active;
    public final int emrSpecialityId;
    public final long entityId;
    public final String name;
    public final String nameMm;
    public final String photoUrl;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnDemandGPDoctorEntity)) {
            return false;
        }
        OnDemandGPDoctorEntity onDemandGPDoctorEntity = (OnDemandGPDoctorEntity) other;
        return this.entityId == onDemandGPDoctorEntity.entityId && this.emrSpecialityId == onDemandGPDoctorEntity.emrSpecialityId && Intrinsics.areEqual(this.name, onDemandGPDoctorEntity.name) && Intrinsics.areEqual(this.nameMm, onDemandGPDoctorEntity.nameMm) && Intrinsics.areEqual(this.photoUrl, onDemandGPDoctorEntity.photoUrl) && this.active == onDemandGPDoctorEntity.active;
    }

    @Override
    public final int hashCode() {
        // Worked seed: entityId 42 has Long.hashCode 42, so the result starts at 1302 before the
        // speciality id is folded in.
        int result = Long.hashCode(this.entityId) * 31;
        result = BuilderHelpers.hashInt(this.emrSpecialityId, result, 31);
        result = ObjectUtils.hashString(this.name, result, 31);
        result = ObjectUtils.hashString(this.nameMm, result, 31);
        result = ObjectUtils.hashString(this.photoUrl, result, 31);
        // active adds 1 or 0 with no trailing multiply. Two instances that differ only in this
        // flag therefore have hash codes exactly 1 apart.
        return result + (this.active ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("OnDemandGPDoctorEntity(id=");
        sb.append(this.entityId);
        sb.append(", emrSpecialityId=");
        sb.append(this.emrSpecialityId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", nameMm=");
        sb.append(this.nameMm);
        // photoUrl is printed under the shorter label photo.
        sb.append(", photo=");
        sb.append(this.photoUrl);
        sb.append(", active=");
        return ObjectUtils.appendClosing(sb, this.active, ')');
    }

    public OnDemandGPDoctorEntity(long entityId, int emrSpecialityId, String name, String nameMm, String photoUrl, boolean active) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.entityId = entityId;
        this.emrSpecialityId = emrSpecialityId;
        this.name = name;
        this.nameMm = nameMm;
        this.photoUrl = photoUrl;
        this.active = active;
    }
}
