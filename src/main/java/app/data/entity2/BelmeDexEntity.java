/*
 * Holds one immutable package record of 35 public final fields and gives it value semantics, so
 * two instances with the same field values are equal, hash alike and print alike. The constructor
 * assigns its arguments as passed, with no null checks, so any reference field may be null. It
 * does not copy the facilities list either. equals, hashCode and toString walk the fields in
 * constructor-parameter order, not declaration order, with isGifted last. Every field that equals
 * compares is also mixed into hashCode, which keeps equal instances hashing alike, so a field
 * added to one method must be added to the others.
 */
package app.data.entity2;

import app.doctor2.FacilityEntity;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Final class whose fields are all final and public with no setters, so an instance never changes
 * after construction, although the contents of facilities can still change through the list
 * reference.
 */
public final class BelmeDexEntity {
    /**
     * Boxed Boolean, so besides true and false it can hold null; hashCode maps null to 0 and
     * equals treats null as matching only null.
     */
    public final Boolean isGifted;
    public final long categoryId;
    public final String categoryName;
    public final int code;
    public final String corporateDiscountEndDate;
    public final int corporateDiscountPrice;
    public final int corporatePrice;
    public final int digitCount;
    public final String discountEndDate;
    public final int discountPrice;
    public final int duration;
    public final String durationType;
    public final String expireDate;
    /**
     * Compared through List.equals, element by element in order, so the same facilities in another
     * order make two instances unequal.
     */
    public final List<FacilityEntity> facilities;
    public final String gender;
    public final String packageCode;
    public final String image;
    public final int amount;
    public final String purchaseDate;
    /**
     * Held as an int here, while PackageDetailEntity holds hasActivated as a boolean; equals and
     * hashCode treat it as a plain number, so 1 and 2 count as different values.
     */
    public final int hasActivated;
    public final long id;
    public final int isNew;
    public final String level;
    public final String name;
    public final String prefix;
    public final int price;
    public final String purchaseImage;
    public final String tnc;
    public final String subTitle;
    public final String type;
    public final int discountPercentage;
    public final int corporateDiscountPercentage;
    public final int packageExpireIn;
    public final long purchasePackageId;
    public final String description;

    @Override
    public String toString() {
        // Prints every field as name=value in constructor order; string concatenation shows null
        // references as null, and the facilities list prints through its own toString.
        return "BelmeDexEntity(categoryId=" + this.categoryId + ", categoryName=" + this.categoryName + ", code=" + this.code + ", corporateDiscountEndDate=" + this.corporateDiscountEndDate + ", corporateDiscountPrice=" + this.corporateDiscountPrice + ", corporatePrice=" + this.corporatePrice + ", digitCount=" + this.digitCount + ", discountEndDate=" + this.discountEndDate + ", discountPrice=" + this.discountPrice + ", duration=" + this.duration + ", durationType=" + this.durationType + ", gender=" + this.gender + ", id=" + this.id + ", image=" + this.image + ", level=" + this.level + ", name=" + this.name + ", prefix=" + this.prefix + ", price=" + this.price + ", purchaseImage=" + this.purchaseImage + ", type=" + this.type + ", isNew=" + this.isNew + ", amount=" + this.amount + ", description=" + this.description + ", packageExpireIn=" + this.packageExpireIn + ", purchaseDate=" + this.purchaseDate + ", expireDate=" + this.expireDate + ", discountPercentage=" + this.discountPercentage + ", corporateDiscountPercentage=" + this.corporateDiscountPercentage + ", packageCode=" + this.packageCode + ", purchasePackageId=" + this.purchasePackageId + ", hasActivated=" + this.hasActivated + ", tnc=" + this.tnc + ", subTitle=" + this.subTitle + ", facilities=" + this.facilities + ", isGifted=" + this.isGifted + ')';
    }

    @Override
    public int hashCode() {
        // A fold with multiplier 31: each step adds one field's hash and multiplies by 31, and int
        // overflow simply wraps. For example, categoryId 1 gives Long.hashCode 1 and so 31, then a
        // null categoryName adds Objects.hashCode(null) = 0, giving (31 + 0) * 31 = 961 before
        // code is added.
        int _hash = Long.hashCode(this.categoryId) * 31;
        _hash = (_hash + Objects.hashCode(this.categoryName)) * 31;
        _hash = (_hash + Integer.hashCode(this.code)) * 31;
        _hash = (_hash + Objects.hashCode(this.corporateDiscountEndDate)) * 31;
        _hash = (_hash + Integer.hashCode(this.corporateDiscountPrice)) * 31;
        _hash = (_hash + Integer.hashCode(this.corporatePrice)) * 31;
        _hash = (_hash + Integer.hashCode(this.digitCount)) * 31;
        _hash = (_hash + Objects.hashCode(this.discountEndDate)) * 31;
        _hash = (_hash + Integer.hashCode(this.discountPrice)) * 31;
        _hash = (_hash + Integer.hashCode(this.duration)) * 31;
        _hash = (_hash + Objects.hashCode(this.durationType)) * 31;
        _hash = (_hash + Objects.hashCode(this.gender)) * 31;
        _hash = (_hash + Long.hashCode(this.id)) * 31;
        _hash = (_hash + Objects.hashCode(this.image)) * 31;
        _hash = (_hash + Objects.hashCode(this.level)) * 31;
        _hash = (_hash + Objects.hashCode(this.name)) * 31;
        _hash = (_hash + Objects.hashCode(this.prefix)) * 31;
        _hash = (_hash + Integer.hashCode(this.price)) * 31;
        _hash = (_hash + Objects.hashCode(this.purchaseImage)) * 31;
        _hash = (_hash + Objects.hashCode(this.type)) * 31;
        _hash = (_hash + Integer.hashCode(this.isNew)) * 31;
        _hash = (_hash + Integer.hashCode(this.amount)) * 31;
        _hash = (_hash + Objects.hashCode(this.description)) * 31;
        _hash = (_hash + Integer.hashCode(this.packageExpireIn)) * 31;
        _hash = (_hash + Objects.hashCode(this.purchaseDate)) * 31;
        _hash = (_hash + Objects.hashCode(this.expireDate)) * 31;
        _hash = (_hash + Integer.hashCode(this.discountPercentage)) * 31;
        _hash = (_hash + Integer.hashCode(this.corporateDiscountPercentage)) * 31;
        _hash = (_hash + Objects.hashCode(this.packageCode)) * 31;
        _hash = (_hash + Long.hashCode(this.purchasePackageId)) * 31;
        _hash = (_hash + Integer.hashCode(this.hasActivated)) * 31;
        _hash = (_hash + Objects.hashCode(this.tnc)) * 31;
        _hash = (_hash + Objects.hashCode(this.subTitle)) * 31;
        // Objects.hashCode returns 0 for a null list, so a missing facilities list does not stop
        // hashing.
        _hash = (_hash + Objects.hashCode(this.facilities)) * 31;
        // isGifted is the last term, so it is added without a trailing * 31; a null flag adds 0,
        // while TRUE and FALSE add 1231 and 1237 through Boolean.hashCode.
        Boolean bool = this.isGifted;
        return _hash + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut; the field checks below would reach the same answer.
        if (this == obj) return true;
        // instanceof also rejects null, and because the class is final no subclass can make the
        // comparison one-sided.
        if (!(obj instanceof BelmeDexEntity)) return false;
        BelmeDexEntity o = (BelmeDexEntity) obj;
        // Primitives are compared with != and references through Intrinsics.areEqual, which treats
        // two nulls as equal and otherwise calls equals on the first value; the checks stop at the
        // first field that differs.
        if (this.categoryId != o.categoryId) return false;
        if (!Intrinsics.areEqual(this.categoryName, o.categoryName)) return false;
        if (this.code != o.code) return false;
        if (!Intrinsics.areEqual(this.corporateDiscountEndDate, o.corporateDiscountEndDate)) return false;
        if (this.corporateDiscountPrice != o.corporateDiscountPrice) return false;
        if (this.corporatePrice != o.corporatePrice) return false;
        if (this.digitCount != o.digitCount) return false;
        if (!Intrinsics.areEqual(this.discountEndDate, o.discountEndDate)) return false;
        if (this.discountPrice != o.discountPrice) return false;
        if (this.duration != o.duration) return false;
        if (!Intrinsics.areEqual(this.durationType, o.durationType)) return false;
        if (!Intrinsics.areEqual(this.gender, o.gender)) return false;
        if (this.id != o.id) return false;
        if (!Intrinsics.areEqual(this.image, o.image)) return false;
        if (!Intrinsics.areEqual(this.level, o.level)) return false;
        if (!Intrinsics.areEqual(this.name, o.name)) return false;
        if (!Intrinsics.areEqual(this.prefix, o.prefix)) return false;
        if (this.price != o.price) return false;
        if (!Intrinsics.areEqual(this.purchaseImage, o.purchaseImage)) return false;
        if (!Intrinsics.areEqual(this.type, o.type)) return false;
        if (this.isNew != o.isNew) return false;
        if (this.amount != o.amount) return false;
        if (!Intrinsics.areEqual(this.description, o.description)) return false;
        if (this.packageExpireIn != o.packageExpireIn) return false;
        if (!Intrinsics.areEqual(this.purchaseDate, o.purchaseDate)) return false;
        if (!Intrinsics.areEqual(this.expireDate, o.expireDate)) return false;
        if (this.discountPercentage != o.discountPercentage) return false;
        if (this.corporateDiscountPercentage != o.corporateDiscountPercentage) return false;
        if (!Intrinsics.areEqual(this.packageCode, o.packageCode)) return false;
        if (this.purchasePackageId != o.purchasePackageId) return false;
        if (this.hasActivated != o.hasActivated) return false;
        if (!Intrinsics.areEqual(this.tnc, o.tnc)) return false;
        if (!Intrinsics.areEqual(this.subTitle, o.subTitle)) return false;
        if (!Intrinsics.areEqual(this.facilities, o.facilities)) return false;
        // Compares the boxed flags by value, so two separate Boolean objects holding true still
        // match.
        if (!Intrinsics.areEqual(this.isGifted, o.isGifted)) return false;
        return true;
    }

    /**
     * Parameters come in a different order from the field declarations (isGifted is first above
     * but last here), so callers must follow this signature; no argument is checked or copied.
     */
    public BelmeDexEntity(long categoryId, String categoryName, int code, String corporateDiscountEndDate, int corporateDiscountPrice, int corporatePrice, int digitCount, String discountEndDate, int discountPrice, int duration, String durationType, String gender, long id, String image, String level, String name, String prefix, int price, String purchaseImage, String type, int isNew, int amount, String description, int packageExpireIn, String purchaseDate, String expireDate, int discountPercentage, int corporateDiscountPercentage, String packageCode, long purchasePackageId, int hasActivated, String tnc, String subTitle, List<FacilityEntity> facilities, Boolean isGifted) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.code = code;
        this.corporateDiscountEndDate = corporateDiscountEndDate;
        this.corporateDiscountPrice = corporateDiscountPrice;
        this.corporatePrice = corporatePrice;
        this.digitCount = digitCount;
        this.discountEndDate = discountEndDate;
        this.discountPrice = discountPrice;
        this.duration = duration;
        this.durationType = durationType;
        this.gender = gender;
        this.id = id;
        this.image = image;
        this.level = level;
        this.name = name;
        this.prefix = prefix;
        this.price = price;
        this.purchaseImage = purchaseImage;
        this.type = type;
        this.isNew = isNew;
        this.amount = amount;
        this.description = description;
        this.packageExpireIn = packageExpireIn;
        this.purchaseDate = purchaseDate;
        this.expireDate = expireDate;
        this.discountPercentage = discountPercentage;
        this.corporateDiscountPercentage = corporateDiscountPercentage;
        this.packageCode = packageCode;
        this.purchasePackageId = purchasePackageId;
        this.hasActivated = hasActivated;
        this.tnc = tnc;
        this.subTitle = subTitle;
        this.facilities = facilities;
        this.isGifted = isGifted;
    }
}
