/*
 * Carries the inputs for checking a coupon code: the required patient id, discount type and code,
 * plus an optional package, doctor, appointment type and subscription, any of which may be null.
 * Equality and hashing treat a null optional as its own value, so a query with no doctor differs
 * from one that names a doctor.
 */
package app.coupon.model;

import app.di2.BuilderHelpers;
import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CouponValidCheckQuery {
    public final long patientId;
    public final String discountType;
    public final String couponCode;
    /**
     * The four boxed or nullable fields from here on are optional; an absent value is null, not 0.
     */
    public final Long packageId;
    public final Long doctorId;
    public final String appointmentType;
    public final Long subscriptionId;

    public final int hashCode() {
        // Starts with patientId's hash times 31 and folds in the two required strings, which the
        // constructor guarantees are non-null.
        int couponCodeHash = ObjectUtils.hashString(this.couponCode, ObjectUtils.hashString(this.discountType, Long.hashCode(this.patientId) * 31, 31), 31);
        Long packageId = this.packageId;
        // Each optional field adds 0 when null and then multiplies by 31. With doctorId,
        // appointmentType and subscriptionId all null, the result is (couponCodeHash + packageId
        // hash) × 29791, which is 31 cubed; int overflow wraps silently.
        int packageIdHash = (couponCodeHash + (packageId == null ? 0 : packageId.hashCode())) * 31;
        Long doctorId = this.doctorId;
        int doctorIdHash = (packageIdHash + (doctorId == null ? 0 : doctorId.hashCode())) * 31;
        String appointmentType = this.appointmentType;
        int appointmentTypeHash = (doctorIdHash + (appointmentType == null ? 0 : appointmentType.hashCode())) * 31;
        Long subscriptionId = this.subscriptionId;
        // The last field is added without a further multiply, matching the chain above.
        return appointmentTypeHash + (subscriptionId != null ? subscriptionId.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("CouponValidCheckQuery(patientId=");
        sb.append(this.patientId);
        sb.append(", discountType=");
        sb.append(this.discountType);
        sb.append(", couponCode=");
        sb.append(this.couponCode);
        sb.append(", packageId=");
        sb.append(this.packageId);
        sb.append(", doctorId=");
        sb.append(this.doctorId);
        sb.append(", appointmentType=");
        sb.append(this.appointmentType);
        sb.append(", subscriptionId=");
        return BuilderHelpers.appendLongAndChar(sb, this.subscriptionId, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponValidCheckQuery)) {
            return false;
        }
        CouponValidCheckQuery couponValidCheckQuery = (CouponValidCheckQuery) obj;
        // Boxed ids compare with areEqual, so they match by value rather than by reference: two
        // distinct Long objects holding 5 are equal.
        return this.patientId == couponValidCheckQuery.patientId && Intrinsics.areEqual(this.discountType, couponValidCheckQuery.discountType) && Intrinsics.areEqual(this.couponCode, couponValidCheckQuery.couponCode) && Intrinsics.areEqual(this.packageId, couponValidCheckQuery.packageId) && Intrinsics.areEqual(this.doctorId, couponValidCheckQuery.doctorId) && Intrinsics.areEqual(this.appointmentType, couponValidCheckQuery.appointmentType) && Intrinsics.areEqual(this.subscriptionId, couponValidCheckQuery.subscriptionId);
    }

    /**
     * Only discountType and couponCode are checked; null is accepted for the four optional
     * parameters.
     */
    public CouponValidCheckQuery(long patientId, String discountType, String couponCode, Long packageId, Long doctorId, String appointmentType, Long subscriptionId) {
        Intrinsics.checkNotNullParameter(discountType, "discountType");
        Intrinsics.checkNotNullParameter(couponCode, "couponCode");
        this.patientId = patientId;
        this.discountType = discountType;
        this.couponCode = couponCode;
        this.packageId = packageId;
        this.doctorId = doctorId;
        this.appointmentType = appointmentType;
        this.subscriptionId = subscriptionId;
    }
}
