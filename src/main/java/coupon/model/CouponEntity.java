/*
 * Immutable summary of a single coupon: a batch id, benefit and discount descriptors, two expiry
 * strings, a value as number and unit strings, and three int counters. equals, hashCode and
 * toString all follow constructor order (batchId, benefitType, code, and so on), which differs
 * from the field declaration order. New fields should therefore be placed by constructor position
 * in all three. Nothing here enforces a relation between redeemCount and redeemLimit or interprets
 * noCharge; they are carried as given.
 */
package coupon.model;

import kotlin.jvm.internal.Intrinsics;

public final class CouponEntity {
    public final String benefitType;
    /**
     * The only field hashCode treats as possibly null; a null batch id contributes 0 as the seed.
     */
    public final Long batchId;
    public final String code;
    public final String description;
    public final String discountAmount;
    public final String discountItemType;
    /**
     * expireDate and expireOn are separate strings compared independently, so two coupons that
     * differ in only one of them are unequal.
     */
    public final String expireDate;
    public final String expireOn;
    public final String name;
    public final int noCharge;
    public final int redeemCount;
    public final int redeemLimit;
    public final String type;
    public final String valueNumber;
    public final String valueUnit;

    public CouponEntity(Long batchId, String benefitType, String code, String discountAmount, String expireDate, String expireOn, String type, String valueNumber, String valueUnit, String name, String description, int noCharge, int redeemLimit, int redeemCount, String discountItemType) {
        this.batchId = batchId;
        this.benefitType = benefitType;
        this.code = code;
        this.discountAmount = discountAmount;
        this.expireDate = expireDate;
        this.expireOn = expireOn;
        this.type = type;
        this.valueNumber = valueNumber;
        this.valueUnit = valueUnit;
        this.name = name;
        this.description = description;
        this.noCharge = noCharge;
        this.redeemLimit = redeemLimit;
        this.redeemCount = redeemCount;
        this.discountItemType = discountItemType;
    }

    @Override
    public String toString() {
        // The builder is seeded with the class name and first label instead of appending them,
        // which gives the same output shape as the sibling entities.
        StringBuilder p = new StringBuilder("CouponEntity(batchId=");
        p.append(this.batchId);
        p.append(", benefitType=");
        p.append(this.benefitType);
        p.append(", code=");
        p.append(this.code);
        p.append(", discountAmount=");
        p.append(this.discountAmount);
        p.append(", expireDate=");
        p.append(this.expireDate);
        p.append(", expireOn=");
        p.append(this.expireOn);
        p.append(", type=");
        p.append(this.type);
        p.append(", valueNumber=");
        p.append(this.valueNumber);
        p.append(", valueUnit=");
        p.append(this.valueUnit);
        p.append(", name=");
        p.append(this.name);
        p.append(", description=");
        p.append(this.description);
        p.append(", noCharge=");
        p.append(this.noCharge);
        p.append(", redeemLimit=");
        p.append(this.redeemLimit);
        p.append(", redeemCount=");
        p.append(this.redeemCount);
        p.append(", discountItemType=");
        p.append(this.discountItemType);
        p.append(')');
        return p.toString();
    }

    @Override
    public int hashCode() {
        Long l = this.batchId;
        int i = 0;
        if (l != null) {
            i = l.hashCode();
        }
        // The fold is split into b, hashCode and hashCode2 only for length. Each partial result
        // ends with *31, so the final sum continues a single 31-based chain. All String fields are
        // dereferenced, so a null among them throws NullPointerException here.
        int b = ((((((i * 31) + this.benefitType.hashCode()) * 31) + this.code.hashCode()) * 31) + this.discountAmount.hashCode()) * 31;
        int hashCode = (((((((((((((b + this.expireDate.hashCode()) * 31) + this.expireOn.hashCode()) * 31) + this.type.hashCode()) * 31) + this.valueNumber.hashCode()) * 31) + this.valueUnit.hashCode()) * 31) + this.name.hashCode()) * 31) + this.description.hashCode()) * 31;
        // Integer.hashCode returns the int itself, so noCharge 1, redeemLimit 5 and redeemCount 2
        // add 1, 5 and 2 at successive powers of 31.
        int hashCode2 = (((((hashCode + Integer.hashCode(this.noCharge)) * 31) + Integer.hashCode(this.redeemLimit)) * 31) + Integer.hashCode(this.redeemCount)) * 31;
        return hashCode2 + this.discountItemType.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CouponEntity)) {
            return false;
        }
        CouponEntity couponEntity = (CouponEntity) other;
        if (!Intrinsics.areEqual(this.batchId, couponEntity.batchId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.benefitType, couponEntity.benefitType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, couponEntity.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discountAmount, couponEntity.discountAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expireDate, couponEntity.expireDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expireOn, couponEntity.expireOn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, couponEntity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valueNumber, couponEntity.valueNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valueUnit, couponEntity.valueUnit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, couponEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, couponEntity.description)) {
            return false;
        }
        // The counters are compared as primitives after the string checks. The order only decides
        // which mismatch is found first, not the result.
        if (this.noCharge != couponEntity.noCharge) {
            return false;
        }
        if (this.redeemLimit != couponEntity.redeemLimit) {
            return false;
        }
        if (this.redeemCount != couponEntity.redeemCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discountItemType, couponEntity.discountItemType)) {
            return false;
        }
        return true;
    }
}
