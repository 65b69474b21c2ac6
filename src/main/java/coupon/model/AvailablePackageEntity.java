/*
 * Immutable value holder for one package's display and pricing data, with prices kept as strings
 * and percentages as ints that nothing here parses or checks. equals, hashCode and toString each
 * walk the fields in constructor order. A field added to the constructor must therefore be added
 * to all three, or equal objects could hash differently. Equality compares reference fields with
 * Intrinsics.areEqual, which accepts nulls and otherwise calls equals, while hashCode tolerates
 * null only in id.
 */
package coupon.model;

import app.doctor2.FacilityEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AvailablePackageEntity {
    public final String corporateDiscountPrice;
    public final String corporatePrice;
    public final int corporateDiscountPercentage;
    public final String description;
    public final String discountPrice;
    public final int discountPercentage;
    /**
     * Compared through List.equals, so two entities are equal only if their facilities hold equal
     * elements in the same order, as judged by FacilityEntity.equals.
     */
    public final List<FacilityEntity> facilities;
    public final String gender;
    /**
     * Boxed, so it may be null: hashCode then seeds the fold with 0, and equals treats two null
     * ids as equal.
     */
    public final Long id;
    public final String image;
    public final int isNew;
    public final String name;
    public final String price;
    public final String subTitle;
    public final String tnc;

    public AvailablePackageEntity(Long id, String image, String name, String description, int isNew, String corporateDiscountPrice, String corporatePrice, int corporateDiscountPercentage, String price, String discountPrice, int discountPercentage, String gender, String tnc, String subTitle, List<FacilityEntity> facilities) {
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
        this.tnc = tnc;
        this.subTitle = subTitle;
        this.facilities = facilities;
    }

    /**
     * StringBuilder.append prints a null field as the text null, so this method does not throw on
     * null fields, unlike hashCode.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AvailablePackageEntity(id=");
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
        sb.append(", tnc=");
        sb.append(this.tnc);
        sb.append(", subTitle=");
        sb.append(this.subTitle);
        sb.append(", facilities=");
        sb.append(this.facilities);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // The result is a 31-multiplier fold over all fields in constructor order, and int
        // overflow wraps silently.
        int i;
        Long l = this.id;
        if (l == null) {
            i = 0;
        } else {
            i = l.hashCode();
        }
        // Int fields contribute their own value because Integer.hashCode(x) is x, which is why
        // isNew can be added directly. Every reference field except id is dereferenced, so a null
        // string or a null facilities list throws NullPointerException here.
        int hashCode = ((((((((((((((((((i * 31) + this.image.hashCode()) * 31) + this.name.hashCode()) * 31) + this.description.hashCode()) * 31) + this.isNew) * 31) + this.corporateDiscountPrice.hashCode()) * 31) + this.corporatePrice.hashCode()) * 31) + Integer.hashCode(this.corporateDiscountPercentage)) * 31) + this.price.hashCode()) * 31) + this.discountPrice.hashCode()) * 31;
        // The fold is split across locals only for length: hashCode already ends with *31, so
        // adding hashCode2 continues the same chain.
        int hashCode2 = Integer.hashCode(this.discountPercentage);
        int hashCode3 = ((((((((hashCode + hashCode2) * 31) + this.gender.hashCode()) * 31) + this.tnc.hashCode()) * 31) + this.subTitle.hashCode()) * 31) + this.facilities.hashCode();
        return hashCode3;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut first. Each field is then compared in turn, and the first mismatch
        // returns false.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, and since the class is final no subclass instance can make
        // equality asymmetric.
        if (!(other instanceof AvailablePackageEntity)) {
            return false;
        }
        AvailablePackageEntity availablePackageEntity = (AvailablePackageEntity) other;
        if (!Intrinsics.areEqual(this.id, availablePackageEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, availablePackageEntity.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, availablePackageEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, availablePackageEntity.description)) {
            return false;
        }
        if (this.isNew != availablePackageEntity.isNew) {
            return false;
        }
        if (!Intrinsics.areEqual(this.corporateDiscountPrice, availablePackageEntity.corporateDiscountPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.corporatePrice, availablePackageEntity.corporatePrice)) {
            return false;
        }
        if (this.corporateDiscountPercentage != availablePackageEntity.corporateDiscountPercentage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, availablePackageEntity.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discountPrice, availablePackageEntity.discountPrice)) {
            return false;
        }
        if (this.discountPercentage != availablePackageEntity.discountPercentage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, availablePackageEntity.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tnc, availablePackageEntity.tnc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTitle, availablePackageEntity.subTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facilities, availablePackageEntity.facilities)) {
            return false;
        }
        return true;
    }
}
