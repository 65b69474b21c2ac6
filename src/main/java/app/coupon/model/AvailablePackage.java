/*
 * Holds one package a coupon can be applied to, with its text, regular and corporate price and
 * discount figures, and a list of Facility, as an immutable value. Equality, hash and text form
 * cover all fifteen fields in declaration order. Prices are kept as strings, so they compare and
 * hash as text rather than as amounts.
 */
package app.coupon.model;

import dev.quatavel.heal.domain.profile.model.Facility;

import app.di2.BuilderHelpers;
import util.ObjectUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AvailablePackage {
    /**
     * Nullable, unlike the text fields; a null id hashes as 0 and equals only another null id.
     */
    public final Long id;
    public final String image;
    public final String name;
    public final String description;
    /**
     * Kept as an int rather than a boolean, so equality compares the exact number and any two
     * different values make packages unequal.
     */
    public final int isNew;
    public final String corporateDiscountPrice;
    public final String corporatePrice;
    public final int corporateDiscountPercentage;
    /**
     * Textual amount: "10" and "10.00" make two packages unequal and give them different hashes.
     */
    public final String price;
    public final String discountPrice;
    public final int discountPercentage;
    public final String gender;
    public final String subTitle;
    public final String tnc;
    /**
     * May be null; a null list counts as 0 in the hash, and two packages whose lists are both null
     * and whose other fields match are equal.
     */
    public final List<Facility> facilities;

    /**
     * Starts from id's hash times 31 and folds each later field in through the helpers, innermost
     * first, ending with tnc. The facilities hash is added last without a further multiply, and
     * int arithmetic wraps on overflow. Keep the field set in step with equals, or equal packages
     * could hash differently.
     */
    public final int hashCode() {
        Long id = this.id;
        return (this.facilities == null ? 0 : this.facilities.hashCode()) + ObjectUtils.hashString(this.tnc, ObjectUtils.hashString(this.subTitle, ObjectUtils.hashString(this.gender, BuilderHelpers.hashInt(this.discountPercentage, ObjectUtils.hashString(this.discountPrice, ObjectUtils.hashString(this.price, BuilderHelpers.hashInt(this.corporateDiscountPercentage, ObjectUtils.hashString(this.corporatePrice, ObjectUtils.hashString(this.corporateDiscountPrice, BuilderHelpers.hashInt(this.isNew, ObjectUtils.hashString(this.description, ObjectUtils.hashString(this.name, ObjectUtils.hashString(this.image, (id == null ? 0 : id.hashCode()) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Writes the fields in declaration order as name=value pairs; nulls print as "null" through
     * StringBuilder.append, and the helper adds the facilities and the closing parenthesis.
     */
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("AvailablePackage(id=");
        sb.append(this.id);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", isNew=");
        sb.append(this.isNew);
        sb.append(", corporateDiscountPrice=");
        sb.append(this.corporateDiscountPrice);
        sb.append(", corporatePrice=");
        sb.append(this.corporatePrice);
        sb.append(", corporateDiscountPercentage=");
        sb.append(this.corporateDiscountPercentage);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", discountPrice=");
        sb.append(this.discountPrice);
        sb.append(", discountPercentage=");
        sb.append(this.discountPercentage);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", subTitle=");
        sb.append(this.subTitle);
        sb.append(", tnc=");
        sb.append(this.tnc);
        sb.append(", facilities=");
        return BuilderHelpers.appendListAndChar(sb, this.facilities, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailablePackage)) {
            return false;
        }
        AvailablePackage availablePackage = (AvailablePackage) obj;
        // Compares field by field, using null-safe areEqual for objects and == for ints.
        // Facilities compare as lists, so element order matters.
        return Intrinsics.areEqual(this.id, availablePackage.id) && Intrinsics.areEqual(this.image, availablePackage.image) && Intrinsics.areEqual(this.name, availablePackage.name) && Intrinsics.areEqual(this.description, availablePackage.description) && this.isNew == availablePackage.isNew && Intrinsics.areEqual(this.corporateDiscountPrice, availablePackage.corporateDiscountPrice) && Intrinsics.areEqual(this.corporatePrice, availablePackage.corporatePrice) && this.corporateDiscountPercentage == availablePackage.corporateDiscountPercentage && Intrinsics.areEqual(this.price, availablePackage.price) && Intrinsics.areEqual(this.discountPrice, availablePackage.discountPrice) && this.discountPercentage == availablePackage.discountPercentage && Intrinsics.areEqual(this.gender, availablePackage.gender) && Intrinsics.areEqual(this.subTitle, availablePackage.subTitle) && Intrinsics.areEqual(this.tnc, availablePackage.tnc) && Intrinsics.areEqual(this.facilities, availablePackage.facilities);
    }

    /**
     * Only id and facilities may be null; each string argument is checked first, so a null one
     * throws before any field is set.
     */
    public AvailablePackage(Long id, String image, String name, String description, int isNew, String corporateDiscountPrice, String corporatePrice, int corporateDiscountPercentage, String price, String discountPrice, int discountPercentage, String gender, String subTitle, String tnc, List<Facility> facilities) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(corporateDiscountPrice, "corporateDiscountPrice");
        Intrinsics.checkNotNullParameter(corporatePrice, "corporatePrice");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(discountPrice, "discountPrice");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(tnc, "tnc");
        this.id = id;
        this.image = image;
        this.name = name;
        this.description = description;
        this.isNew = isNew;
        this.corporateDiscountPrice = corporateDiscountPrice;
        this.corporatePrice = corporatePrice;
        this.corporateDiscountPercentage = corporateDiscountPercentage;
        this.price = price;
        this.discountPrice = discountPrice;
        this.discountPercentage = discountPercentage;
        this.gender = gender;
        this.subTitle = subTitle;
        this.tnc = tnc;
        this.facilities = facilities;
    }
}
