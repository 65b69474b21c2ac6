/*
 * Holds a wide set of package values as one immutable snapshot: strings for prices and dates, int
 * counters and percentages, a services list, an optional payment and an optional facilities
 * object. All 34 values arrive through one constructor with no null checks. equals, hashCode and
 * toString each walk them in constructor order, which differs from the order the fields are
 * declared in. Any field added or removed must change in all four places, or equal instances could
 * hash differently.
 */
package app.data.entity2;

import util.ObjectUtils;

import app.di2.BuilderHelpers;
import app.doctor2.FacilityEntity;
import app.payment2.PaymentSuccessEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyPackageDetailEntity {
    /**
     * Prices and the corporate discount end date stay strings exactly as supplied, and nothing
     * here parses them. Equality is therefore textual, so "10" and "10.00" count as different
     * prices.
     */
    public final String corporateDiscountEndDate;
    public final String corporatePrice;
    public final String discountPrice;
    /**
     * hasActivated enters the hash as 1 or 0 rather than through Boolean.hashCode.
     */
    public final boolean hasActivated;
    public final String level;
    public final String name;
    /**
     * payment may be null. hashCode substitutes 0 for it, and equals treats two nulls as equal.
     */
    public final PaymentSuccessEntity payment;
    public final String price;
    /**
     * status and the other int fields are compared with != and have no range checks, so any int
     * value is accepted, negatives included.
     */
    public final int status;
    public final String tnc;

    @Override
    public final int hashCode() {
        // The hash starts from categoryId times 31; for categoryId 7 the seed is 217. Each later
        // field is then passed with the running value and 31 to a helper.
        int result = Long.hashCode(this.categoryId) * 31;
        result = BuilderHelpers.hashInt(this.code, result, 31);
        result = ObjectUtils.hashString(this.corporateDiscountEndDate, result, 31);
        result = ObjectUtils.hashString(this.corporateDiscountPrice, result, 31);
        result = ObjectUtils.hashString(this.corporatePrice, result, 31);
        result = ObjectUtils.hashString(this.description, result, 31);
        result = BuilderHelpers.hashInt(this.digitCount, result, 31);
        result = ObjectUtils.hashString(this.discountEndDate, result, 31);
        result = ObjectUtils.hashString(this.discountPrice, result, 31);
        result = BuilderHelpers.hashInt(this.duration, result, 31);
        result = ObjectUtils.hashString(this.durationType, result, 31);
        // id is hashed in its constructor position, not first. Reordering these calls changes the
        // resulting values, though equal instances would still agree with each other.
        result = BuilderHelpers.hashLong(this.id, result, 31);
        result = ObjectUtils.hashString(this.image, result, 31);
        result = BuilderHelpers.hashInt(this.isNew, result, 31);
        result = ObjectUtils.hashString(this.level, result, 31);
        result = ObjectUtils.hashString(this.name, result, 31);
        result = ObjectUtils.hashString(this.prefix, result, 31);
        result = ObjectUtils.hashString(this.price, result, 31);
        result = ObjectUtils.hashString(this.purchaseImage, result, 31);
        // services is hashed through its own helper. equals compares it through List.equals, so
        // element order counts.
        result = BuilderHelpers.hashList(this.services, result, 31);
        result = BuilderHelpers.hashInt(this.status, result, 31);
        result = BuilderHelpers.hashInt(this.discountPercentage, result, 31);
        result = BuilderHelpers.hashInt(this.corporateDiscountPercentage, result, 31);
        result = BuilderHelpers.hashInt(this.packageExpireIn, result, 31);
        result = ObjectUtils.hashString(this.purchaseDate, result, 31);
        result = ObjectUtils.hashString(this.expireDate, result, 31);
        result = ObjectUtils.hashString(this.type, result, 31);
        result = ObjectUtils.hashString(this.packageCode, result, 31);
        // For a running value r, hasActivated true gives (r + 1) * 31 and false gives r * 31.
        result = (result + (this.hasActivated ? 1 : 0)) * 31;
        PaymentSuccessEntity paymentSuccessEntity = this.payment;
        // A null payment counts as 0, so a missing payment collides here with one whose own hash
        // is 0. equals still tells the two apart.
        result = (result + (paymentSuccessEntity == null ? 0 : paymentSuccessEntity.hashCode())) * 31;
        result = ObjectUtils.hashString(this.gender, result, 31);
        result = ObjectUtils.hashString(this.tnc, result, 31);
        result = ObjectUtils.hashString(this.subTitle, result, 31);
        FacilityEntity facilityEntity = this.facilities;
        // This final term is added without multiplying, which ends the chain. A null facilities
        // adds 0.
        return result + (facilityEntity != null ? facilityEntity.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Here the closing parenthesis is appended directly. services, payment and facilities
        // print through their own toString, and null objects print as "null".
        StringBuilder sb = new StringBuilder("MyPackageDetailEntity(categoryId=");
        sb.append(this.categoryId);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", corporateDiscountEndDate=");
        sb.append(this.corporateDiscountEndDate);
        sb.append(", corporateDiscountPrice=");
        sb.append(this.corporateDiscountPrice);
        sb.append(", corporatePrice=");
        sb.append(this.corporatePrice);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", digitCount=");
        sb.append(this.digitCount);
        sb.append(", discountEndDate=");
        sb.append(this.discountEndDate);
        sb.append(", discountPrice=");
        sb.append(this.discountPrice);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", durationType=");
        sb.append(this.durationType);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", isNew=");
        sb.append(this.isNew);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", prefix=");
        sb.append(this.prefix);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", purchaseImage=");
        sb.append(this.purchaseImage);
        sb.append(", services=");
        sb.append(this.services);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", discountPercentage=");
        sb.append(this.discountPercentage);
        sb.append(", corporateDiscountPercentage=");
        sb.append(this.corporateDiscountPercentage);
        sb.append(", packageExpireIn=");
        sb.append(this.packageExpireIn);
        sb.append(", purchaseDate=");
        sb.append(this.purchaseDate);
        sb.append(", expireDate=");
        sb.append(this.expireDate);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", packageCode=");
        sb.append(this.packageCode);
        sb.append(", hasActivated=");
        sb.append(this.hasActivated);
        sb.append(", payment=");
        sb.append(this.payment);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", tnc=");
        sb.append(this.tnc);
        sb.append(", subTitle=");
        sb.append(this.subTitle);
        sb.append(", facilities=");
        sb.append(this.facilities);
        sb.append(')');
        return sb.toString();
    }

    public final int digitCount;
    public final String discountEndDate;
    public final int duration;
    public final String durationType;
    public final String expireDate;
    /**
     * facilities is nullable and is the last hash term.
     */
    public final FacilityEntity facilities;
    public final String gender;
    public final long id;
    public final String image;
    /**
     * isNew is an int, not a boolean, so values other than 0 and 1 stay distinct in equals and
     * hashCode.
     */
    public final int isNew;
    /**
     * packageCode and type are compared as exact strings, with case counting.
     */
    public final String packageCode;
    public final int packageExpireIn;
    public final String prefix;
    public final String purchaseDate;
    public final String purchaseImage;
    /**
     * The constructor stores the caller's list reference as is, so hashCode and equals reflect the
     * list's contents at the moment they run. Changing that list after an instance is used as a
     * hash key would leave it unreachable under its old hash.
     */
    public final List<ServiceEntity> services;
    public final String subTitle;
    public final String type;
    public final int code;
    public final String corporateDiscountPrice;
    public final String description;
    /**
     * Both percentages are plain ints, and nothing here bounds them to 0 to 100.
     */
    public final int discountPercentage;
    public final int corporateDiscountPercentage;
    /**
     * categoryId and id are separate longs, and equals requires both to match.
     */
    public final long categoryId;

    public MyPackageDetailEntity(long categoryId, int code, String corporateDiscountEndDate, String corporateDiscountPrice, String corporatePrice, String description, int digitCount, String discountEndDate, String discountPrice, int duration, String durationType, long id, String image, int isNew, String level, String name, String prefix, String price, String purchaseImage, List<ServiceEntity> services, int status, int discountPercentage, int corporateDiscountPercentage, int packageExpireIn, String purchaseDate, String expireDate, String type, String packageCode, boolean hasActivated, PaymentSuccessEntity payment, String gender, String tnc, String subTitle, FacilityEntity facilities) {
        this.categoryId = categoryId;
        this.code = code;
        this.corporateDiscountEndDate = corporateDiscountEndDate;
        this.corporateDiscountPrice = corporateDiscountPrice;
        this.corporatePrice = corporatePrice;
        this.description = description;
        this.digitCount = digitCount;
        this.discountEndDate = discountEndDate;
        this.discountPrice = discountPrice;
        this.duration = duration;
        this.durationType = durationType;
        this.id = id;
        this.image = image;
        this.isNew = isNew;
        this.level = level;
        this.name = name;
        this.prefix = prefix;
        this.price = price;
        this.purchaseImage = purchaseImage;
        this.services = services;
        this.status = status;
        this.discountPercentage = discountPercentage;
        this.corporateDiscountPercentage = corporateDiscountPercentage;
        this.packageExpireIn = packageExpireIn;
        this.purchaseDate = purchaseDate;
        this.expireDate = expireDate;
        this.type = type;
        this.packageCode = packageCode;
        this.hasActivated = hasActivated;
        this.payment = payment;
        this.gender = gender;
        this.tnc = tnc;
        this.subTitle = subTitle;
        // All fields are final, so an instance cannot change after the constructor returns, apart
        // from the contents of services, and of payment or facilities if those are mutable.
        this.facilities = facilities;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyPackageDetailEntity)) {
            return false;
        }
        MyPackageDetailEntity myPackageDetailEntity = (MyPackageDetailEntity) obj;
        // Walks all 34 fields in constructor order and returns false at the first mismatch.
        // Primitives use !=, and objects use areEqual, which treats two nulls as equal.
        if (this.categoryId != myPackageDetailEntity.categoryId) {
            return false;
        }
        if (this.code != myPackageDetailEntity.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.corporateDiscountEndDate, myPackageDetailEntity.corporateDiscountEndDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.corporateDiscountPrice, myPackageDetailEntity.corporateDiscountPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.corporatePrice, myPackageDetailEntity.corporatePrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, myPackageDetailEntity.description)) {
            return false;
        }
        if (this.digitCount != myPackageDetailEntity.digitCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discountEndDate, myPackageDetailEntity.discountEndDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discountPrice, myPackageDetailEntity.discountPrice)) {
            return false;
        }
        if (this.duration != myPackageDetailEntity.duration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationType, myPackageDetailEntity.durationType)) {
            return false;
        }
        if (this.id != myPackageDetailEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, myPackageDetailEntity.image)) {
            return false;
        }
        if (this.isNew != myPackageDetailEntity.isNew) {
            return false;
        }
        if (!Intrinsics.areEqual(this.level, myPackageDetailEntity.level)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, myPackageDetailEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prefix, myPackageDetailEntity.prefix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, myPackageDetailEntity.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchaseImage, myPackageDetailEntity.purchaseImage)) {
            return false;
        }
        // The lists are equal only when they hold equal elements in the same order, as the List
        // contract requires.
        if (!Intrinsics.areEqual(this.services, myPackageDetailEntity.services)) {
            return false;
        }
        if (this.status != myPackageDetailEntity.status) {
            return false;
        }
        if (this.discountPercentage != myPackageDetailEntity.discountPercentage) {
            return false;
        }
        if (this.corporateDiscountPercentage != myPackageDetailEntity.corporateDiscountPercentage) {
            return false;
        }
        if (this.packageExpireIn != myPackageDetailEntity.packageExpireIn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchaseDate, myPackageDetailEntity.purchaseDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expireDate, myPackageDetailEntity.expireDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, myPackageDetailEntity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageCode, myPackageDetailEntity.packageCode)) {
            return false;
        }
        if (this.hasActivated != myPackageDetailEntity.hasActivated) {
            return false;
        }
        // payment and facilities delegate to their own equals methods, so those methods decide
        // equality here.
        if (!Intrinsics.areEqual(this.payment, myPackageDetailEntity.payment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, myPackageDetailEntity.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tnc, myPackageDetailEntity.tnc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTitle, myPackageDetailEntity.subTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facilities, myPackageDetailEntity.facilities)) {
            return false;
        }
        // Reaching this point means all 34 fields matched.
        return true;
    }
}
