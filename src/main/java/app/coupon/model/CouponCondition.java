/*
 * Holds the conditions attached to a coupon batch as an immutable value: four numeric ids and two
 * required strings. Equality and hashing run over all six fields, and getType exposes
 * appointmentType under another name.
 */
package app.coupon.model;

import app.di2.BuilderHelpers;
import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CouponCondition {
    public final long id;
    public final long couponBatchId;
    public final int specialityId;
    public final long corporateId;
    public final String appointmentType;
    public final String patientType;

    /**
     * Chains id, couponBatchId, specialityId, corporateId and appointmentType, multiplying by 31
     * between steps, then adds patientType's hash. Calling hashCode on patientType directly is
     * sound because the constructor rejects null.
     */
    public final int hashCode() {
        return this.patientType.hashCode() + ObjectUtils.hashString(this.appointmentType, BuilderHelpers.hashLong(this.corporateId, BuilderHelpers.hashInt(this.specialityId, BuilderHelpers.hashLong(this.couponBatchId, Long.hashCode(this.id) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("CouponCondition(id=");
        sb.append(this.id);
        sb.append(", couponBatchId=");
        sb.append(this.couponBatchId);
        sb.append(", specialityId=");
        sb.append(this.specialityId);
        sb.append(", corporateId=");
        sb.append(this.corporateId);
        sb.append(", appointmentType=");
        sb.append(this.appointmentType);
        sb.append(", patientType=");
        return ObjectUtils.appendClosing(sb, this.patientType, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponCondition)) {
            return false;
        }
        CouponCondition couponCondition = (CouponCondition) obj;
        // The numeric ids are compared with == first, so the string comparisons run only when all
        // four match.
        return this.id == couponCondition.id && this.couponBatchId == couponCondition.couponBatchId && this.specialityId == couponCondition.specialityId && this.corporateId == couponCondition.corporateId && Intrinsics.areEqual(this.appointmentType, couponCondition.appointmentType) && Intrinsics.areEqual(this.patientType, couponCondition.patientType);
    }

    /**
     * A null appointmentType or patientType throws here, so every constructed instance has both.
     */
    public CouponCondition(long id, long couponBatchId, int specialityId, long corporateId, String appointmentType, String patientType) {
        Intrinsics.checkNotNullParameter(appointmentType, "appointmentType");
        Intrinsics.checkNotNullParameter(patientType, "patientType");
        this.id = id;
        this.couponBatchId = couponBatchId;
        this.specialityId = specialityId;
        this.corporateId = corporateId;
        this.appointmentType = appointmentType;
        this.patientType = patientType;
    }

    /** The kind of appointment the coupon is for ("ONDEMAND" for on-demand), as the coupon detail reads it. */
    public final String getType() {
        // Returns the same reference as the field, so any change to how appointmentType is set
        // changes what getType reports.
        return appointmentType;
    }
}
