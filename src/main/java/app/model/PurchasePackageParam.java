/*
 * Carries the ids and options of one purchase request with value semantics. The five-argument
 * constructor fills skipPayment with Boolean.FALSE, while the six-argument one stores whatever it
 * is given, null included. No argument is checked, so couponCode and skipPayment may be null, and
 * equals and hashCode handle both.
 */
package app.model;

import util.ObjectUtils;

import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasePackageParam {
    /**
     * An int rather than a boolean, compared and hashed as a plain number.
     */
    public final int buyAgain;
    public final String couponCode;
    public final long facilityId;
    public final long packageId;
    public final long patientId;
    /**
     * Has three states: FALSE by default, and TRUE or null only when passed to the full
     * constructor.
     */
    public final Boolean skipPayment;

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.patientId) * 31;
        // After patientId, packageId and then buyAgain are folded in, matching the constructor
        // order.
        int hashCode2 = BuilderHelpers.hashInt(this.buyAgain, BuilderHelpers.hashLong(this.packageId, hashCode, 31), 31);
        String code = this.couponCode;
        int hashCode3 = (hashCode2 + (code == null ? 0 : code.hashCode())) * 31;
        int hashCode4 = BuilderHelpers.hashLong(this.facilityId, hashCode3, 31);
        Boolean skip = this.skipPayment;
        // skipPayment is added last: FALSE adds 1237, TRUE 1231 and null 0. The default and an
        // explicit null therefore hash and compare differently.
        return hashCode4 + (skip != null ? skip.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("PurchasePackageParam(patientId=");
        builder.append(this.patientId);
        builder.append(", packageId=");
        builder.append(this.packageId);
        builder.append(", buyAgain=");
        builder.append(this.buyAgain);
        builder.append(", couponCode=");
        builder.append(this.couponCode);
        builder.append(", facilityId=");
        builder.append(this.facilityId);
        builder.append(", skipPayment=");
        builder.append(this.skipPayment);
        builder.append(')');
        return builder.toString();
    }

    public PurchasePackageParam(long patientId, long packageId, int buyAgain, String couponCode, long facilityId) {
        // Delegates so that a request built without skipPayment equals one built with an explicit
        // Boolean.FALSE.
        this(patientId, packageId, buyAgain, couponCode, facilityId, Boolean.FALSE);
    }

    public PurchasePackageParam(long patientId, long packageId, int buyAgain, String couponCode, long facilityId, Boolean skipPayment) {
        this.patientId = patientId;
        this.packageId = packageId;
        this.buyAgain = buyAgain;
        this.couponCode = couponCode;
        this.facilityId = facilityId;
        this.skipPayment = skipPayment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchasePackageParam)) {
            return false;
        }
        PurchasePackageParam purchasePackageParam = (PurchasePackageParam) obj;
        return this.patientId == purchasePackageParam.patientId && this.packageId == purchasePackageParam.packageId && this.buyAgain == purchasePackageParam.buyAgain && Intrinsics.areEqual(this.couponCode, purchasePackageParam.couponCode) && this.facilityId == purchasePackageParam.facilityId && Intrinsics.areEqual(this.skipPayment, purchasePackageParam.skipPayment);
    }
}
