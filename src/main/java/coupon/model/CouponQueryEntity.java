/*
 * Immutable set of parameters for looking up coupons: a required type string, an optional
 * applicable id, appointment type and speciality id, and a primitive patient id. equals compares
 * all five fields with Intrinsics.areEqual or ==. hashCode mirrors it, using 0 for each optional
 * field that is null.
 */
package coupon.model;

import kotlin.jvm.internal.Intrinsics;

public final class CouponQueryEntity {
    /**
     * Boxed, so it may be null; the same holds for specialityId, and appointmentType is also
     * null-checked in hashCode.
     */
    public final Long applicableId;
    public final String appointmentType;
    public final long patientId;
    public final Integer specialityId;
    public final String type;

    public CouponQueryEntity(String type, Long applicableId, String appointmentType, Integer specialityId, long patientId) {
        this.type = type;
        this.applicableId = applicableId;
        this.appointmentType = appointmentType;
        this.specialityId = specialityId;
        this.patientId = patientId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CouponQueryEntity(type=");
        sb.append(this.type);
        sb.append(", applicableId=");
        sb.append(this.applicableId);
        sb.append(", appointmentType=");
        sb.append(this.appointmentType);
        sb.append(", specialityId=");
        sb.append(this.specialityId);
        sb.append(", patientId=");
        sb.append(this.patientId);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CouponQueryEntity)) {
            return false;
        }
        CouponQueryEntity couponQueryEntity = (CouponQueryEntity) other;
        if (!Intrinsics.areEqual(this.type, couponQueryEntity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicableId, couponQueryEntity.applicableId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentType, couponQueryEntity.appointmentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialityId, couponQueryEntity.specialityId)) {
            return false;
        }
        if (this.patientId != couponQueryEntity.patientId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // i is reused for both the applicableId and appointmentType terms; each branch assigns it
        // before use, so no value carries over between them.
        int i;
        // type is the only reference field dereferenced, so it must be non-null. For type "A"
        // (hash 65), all optional fields null and patientId 0, the chain gives 2015, 62465,
        // 1936415 and finally 60028865.
        int hashCode = this.type.hashCode() * 31;
        int i2 = 0;
        Long l = this.applicableId;
        if (l == null) {
            i = 0;
        } else {
            i = l.hashCode();
        }
        int i3 = (hashCode + i) * 31;
        String str = this.appointmentType;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int i4 = (i3 + i) * 31;
        Integer num = this.specialityId;
        if (num != null) {
            i2 = num.hashCode();
        }
        return ((i4 + i2) * 31) + Long.hashCode(this.patientId);
    }
}
