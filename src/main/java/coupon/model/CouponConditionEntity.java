/*
 * Immutable record of the conditions attached to a coupon, kept as two strings, three long ids and
 * an int speciality id. equals and hashCode use the same six fields in the same order, so objects
 * that compare equal hash alike, and toString lists the fields in that order too.
 */
package coupon.model;

import kotlin.jvm.internal.Intrinsics;

public final class CouponConditionEntity {
    public final String appointmentType;
    /**
     * The three long fields are compared with == and hashed with Long.hashCode, which folds the
     * high and low 32 bits together: Long.hashCode(5) is 5, and Long.hashCode(1L << 32) is 1.
     */
    public final long corporateId;
    public final long couponBatchId;
    public final long id;
    public final String patientType;
    public final int specialityId;

    public CouponConditionEntity(String appointmentType, long id, long corporateId, long couponBatchId, String patientType, int specialityId) {
        this.appointmentType = appointmentType;
        this.id = id;
        this.corporateId = corporateId;
        this.couponBatchId = couponBatchId;
        this.patientType = patientType;
        this.specialityId = specialityId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CouponConditionEntity(appointmentType=");
        sb.append(this.appointmentType);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", corporateId=");
        sb.append(this.corporateId);
        sb.append(", couponBatchId=");
        sb.append(this.couponBatchId);
        sb.append(", patientType=");
        sb.append(this.patientType);
        sb.append(", specialityId=");
        sb.append(this.specialityId);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CouponConditionEntity)) {
            return false;
        }
        CouponConditionEntity couponConditionEntity = (CouponConditionEntity) other;
        if (!Intrinsics.areEqual(this.appointmentType, couponConditionEntity.appointmentType)) {
            return false;
        }
        if (!(this.id == couponConditionEntity.id)) {
            return false;
        }
        if (!(this.corporateId == couponConditionEntity.corporateId)) {
            return false;
        }
        if (!(this.couponBatchId == couponConditionEntity.couponBatchId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientType, couponConditionEntity.patientType)) {
            return false;
        }
        if (this.specialityId != couponConditionEntity.specialityId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both strings are dereferenced here, so appointmentType and patientType must be non-null
        // for hashing, even though equals accepts nulls through Intrinsics.areEqual.
        int hashCode = (((((((((this.appointmentType.hashCode() * 31) + Long.hashCode(this.id)) * 31) + Long.hashCode(this.corporateId)) * 31) + Long.hashCode(this.couponBatchId)) * 31) + this.patientType.hashCode()) * 31) + Integer.hashCode(this.specialityId);
        return hashCode;
    }
}
