/*
 * Carries the details of one package, including a list of ServiceEntity items and an optional
 * PaymentSuccessEntity. equals, hashCode and toString give it value semantics. The constructor
 * assigns its arguments as passed, with no null checks and no copies of the two lists. The three
 * methods walk the fields in constructor-parameter order, which differs from the declaration order
 * below; id is declared last but comes twelfth. Nested values take part through their own equals,
 * so whether two details match depends on how ServiceEntity and PaymentSuccessEntity define
 * equality. ServiceEntity compares by value.
 */
package app.data.entity2;

import app.doctor2.FacilityEntity;
import app.payment2.PaymentSuccessEntity;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value holder for one package's details. Equality is by value over all 34 fields, so
 * two instances built from the same data compare equal and hash alike. Prices here are strings and
 * hasActivated is a boolean, unlike BelmeDexEntity.
 */
public final class PackageDetailEntity {
    public final long categoryId;
    public final int code;
    public final String corporateDiscountEndDate;
    /**
     * Price fields are text, so equality is an exact string match: "100" and "100.0" are different
     * prices here even though they read as the same amount.
     */
    public final String corporateDiscountPrice;
    public final String corporatePrice;
    public final String description;
    public final int digitCount;
    public final String discountEndDate;
    public final String discountPrice;
    public final int duration;
    public final String durationType;
    public final String expireDate;
    /**
     * Accepted as null by the constructor, equals and toString, but hashCode dereferences it
     * directly, so an instance meant for hashing needs a non-null list.
     */
    public final List<FacilityEntity> facilities;
    public final String gender;
    public final String image;
    /**
     * Primitive boolean, so unlike the boxed isGifted in BelmeDexEntity it cannot be null;
     * hashCode turns it into 1 or 0.
     */
    public final boolean hasActivated;
    public final int isNew;
    public final String level;
    public final String name;
    /**
     * Optional; both equals and hashCode handle null, and a null payment matches only another null
     * payment.
     */
    public final PaymentSuccessEntity payment;
    public final String prefix;
    public final String price;
    public final String purchaseDate;
    public final String purchaseImage;
    public final String tnc;
    public final String subTitle;
    public final String type;
    /**
     * Matched through List.equals, so order matters and each element is compared by
     * ServiceEntity's value equality.
     */
    public final List<ServiceEntity> services;
    public final int status;
    public final int discountPercentage;
    public final int corporateDiscountPercentage;
    public final int packageExpireIn;
    public final String packageCode;
    /**
     * Declared last, yet it sits between durationType and image in the constructor, equals,
     * hashCode and toString.
     */
    public final long id;

    @Override
        public String toString() {
            // Prints all fields in constructor order; services, payment and facilities print
            // through their own toString, and null references print as null.
            return "PackageDetailEntity(categoryId=" + this.categoryId + ", code=" + this.code + ", corporateDiscountEndDate=" + this.corporateDiscountEndDate + ", corporateDiscountPrice=" + this.corporateDiscountPrice + ", corporatePrice=" + this.corporatePrice + ", description=" + this.description + ", digitCount=" + this.digitCount + ", discountEndDate=" + this.discountEndDate + ", discountPrice=" + this.discountPrice + ", duration=" + this.duration + ", durationType=" + this.durationType + ", id=" + this.id + ", image=" + this.image + ", isNew=" + this.isNew + ", level=" + this.level + ", name=" + this.name + ", prefix=" + this.prefix + ", price=" + this.price + ", purchaseImage=" + this.purchaseImage + ", services=" + this.services + ", status=" + this.status + ", discountPercentage=" + this.discountPercentage + ", corporateDiscountPercentage=" + this.corporateDiscountPercentage + ", packageExpireIn=" + this.packageExpireIn + ", purchaseDate=" + this.purchaseDate + ", expireDate=" + this.expireDate + ", type=" + this.type + ", packageCode=" + this.packageCode + ", hasActivated=" + this.hasActivated + ", payment=" + this.payment + ", gender=" + this.gender + ", tnc=" + this.tnc + ", subTitle=" + this.subTitle + ", facilities=" + this.facilities + ')';
        }

    @Override
        public int hashCode() {
            // Same fold as BelmeDexEntity: add one field's hash, multiply by 31, and let int
            // overflow wrap. Objects.hashCode makes each nullable reference add 0 when null.
            int _hash = Long.hashCode(this.categoryId) * 31;
            _hash = (_hash + Integer.hashCode(this.code)) * 31;
            _hash = (_hash + Objects.hashCode(this.corporateDiscountEndDate)) * 31;
            _hash = (_hash + Objects.hashCode(this.corporateDiscountPrice)) * 31;
            _hash = (_hash + Objects.hashCode(this.corporatePrice)) * 31;
            _hash = (_hash + Objects.hashCode(this.description)) * 31;
            _hash = (_hash + Integer.hashCode(this.digitCount)) * 31;
            _hash = (_hash + Objects.hashCode(this.discountEndDate)) * 31;
            _hash = (_hash + Objects.hashCode(this.discountPrice)) * 31;
            _hash = (_hash + Integer.hashCode(this.duration)) * 31;
            _hash = (_hash + Objects.hashCode(this.durationType)) * 31;
            _hash = (_hash + Long.hashCode(this.id)) * 31;
            _hash = (_hash + Objects.hashCode(this.image)) * 31;
            _hash = (_hash + Integer.hashCode(this.isNew)) * 31;
            _hash = (_hash + Objects.hashCode(this.level)) * 31;
            _hash = (_hash + Objects.hashCode(this.name)) * 31;
            _hash = (_hash + Objects.hashCode(this.prefix)) * 31;
            _hash = (_hash + Objects.hashCode(this.price)) * 31;
            _hash = (_hash + Objects.hashCode(this.purchaseImage)) * 31;
            _hash = (_hash + Objects.hashCode(this.services)) * 31;
            _hash = (_hash + Integer.hashCode(this.status)) * 31;
            _hash = (_hash + Integer.hashCode(this.discountPercentage)) * 31;
            _hash = (_hash + Integer.hashCode(this.corporateDiscountPercentage)) * 31;
            _hash = (_hash + Integer.hashCode(this.packageExpireIn)) * 31;
            _hash = (_hash + Objects.hashCode(this.purchaseDate)) * 31;
            _hash = (_hash + Objects.hashCode(this.expireDate)) * 31;
            _hash = (_hash + Objects.hashCode(this.type)) * 31;
            _hash = (_hash + Objects.hashCode(this.packageCode)) * 31;
            // Mixed in as 1 or 0 rather than through Boolean.hashCode (1231 or 1237); with a
            // running value h, true gives (h + 1) * 31 and false gives h * 31.
            _hash = (_hash + (this.hasActivated ? 1 : 0)) * 31;
            PaymentSuccessEntity payment = this.payment;
            // Explicit null check for payment, so a missing payment adds 0 instead of throwing.
            _hash = (_hash + (payment == null ? 0 : payment.hashCode())) * 31;
            _hash = (_hash + Objects.hashCode(this.gender)) * 31;
            _hash = (_hash + Objects.hashCode(this.tnc)) * 31;
            _hash = (_hash + Objects.hashCode(this.subTitle)) * 31;
            // facilities is the last term, so no trailing * 31; it is called without a null guard,
            // so hashing an instance whose facilities is null throws NullPointerException.
            return _hash + this.facilities.hashCode();
        }

    @Override
        public boolean equals(Object obj) {
            // Identity shortcut before the field-by-field comparison.
            if (this == obj) return true;
            if (!(obj instanceof PackageDetailEntity)) return false;
            PackageDetailEntity o = (PackageDetailEntity) obj;
            // Primitives are compared with != and references with the null-safe
            // Intrinsics.areEqual; the first mismatch returns false.
            if (this.categoryId != o.categoryId) return false;
            if (this.code != o.code) return false;
            if (!Intrinsics.areEqual(this.corporateDiscountEndDate, o.corporateDiscountEndDate)) return false;
            if (!Intrinsics.areEqual(this.corporateDiscountPrice, o.corporateDiscountPrice)) return false;
            if (!Intrinsics.areEqual(this.corporatePrice, o.corporatePrice)) return false;
            if (!Intrinsics.areEqual(this.description, o.description)) return false;
            if (this.digitCount != o.digitCount) return false;
            if (!Intrinsics.areEqual(this.discountEndDate, o.discountEndDate)) return false;
            if (!Intrinsics.areEqual(this.discountPrice, o.discountPrice)) return false;
            if (this.duration != o.duration) return false;
            if (!Intrinsics.areEqual(this.durationType, o.durationType)) return false;
            if (this.id != o.id) return false;
            if (!Intrinsics.areEqual(this.image, o.image)) return false;
            if (this.isNew != o.isNew) return false;
            if (!Intrinsics.areEqual(this.level, o.level)) return false;
            if (!Intrinsics.areEqual(this.name, o.name)) return false;
            if (!Intrinsics.areEqual(this.prefix, o.prefix)) return false;
            if (!Intrinsics.areEqual(this.price, o.price)) return false;
            if (!Intrinsics.areEqual(this.purchaseImage, o.purchaseImage)) return false;
            // Lists are equal only with the same size and pairwise-equal elements in the same
            // order.
            if (!Intrinsics.areEqual(this.services, o.services)) return false;
            if (this.status != o.status) return false;
            if (this.discountPercentage != o.discountPercentage) return false;
            if (this.corporateDiscountPercentage != o.corporateDiscountPercentage) return false;
            if (this.packageExpireIn != o.packageExpireIn) return false;
            if (!Intrinsics.areEqual(this.purchaseDate, o.purchaseDate)) return false;
            if (!Intrinsics.areEqual(this.expireDate, o.expireDate)) return false;
            if (!Intrinsics.areEqual(this.type, o.type)) return false;
            if (!Intrinsics.areEqual(this.packageCode, o.packageCode)) return false;
            // Plain boolean comparison, with no boxing involved.
            if (this.hasActivated != o.hasActivated) return false;
            // Delegates to PaymentSuccessEntity.equals when this payment is non-null; two nulls
            // count as equal.
            if (!Intrinsics.areEqual(this.payment, o.payment)) return false;
            if (!Intrinsics.areEqual(this.gender, o.gender)) return false;
            if (!Intrinsics.areEqual(this.tnc, o.tnc)) return false;
            if (!Intrinsics.areEqual(this.subTitle, o.subTitle)) return false;
            if (!Intrinsics.areEqual(this.facilities, o.facilities)) return false;
            return true;
        }

    /**
     * Parameter order here fixes the order used by the three methods above; keep them in step when
     * adding a field. Both lists are stored as references, not copies.
     */
    public PackageDetailEntity(long categoryId, int code, String corporateDiscountEndDate, String corporateDiscountPrice, String corporatePrice, String description, int digitCount, String discountEndDate, String discountPrice, int duration, String durationType, long id, String image, int isNew, String level, String name, String prefix, String price, String purchaseImage, List<ServiceEntity> services, int status, int discountPercentage, int corporateDiscountPercentage, int packageExpireIn, String purchaseDate, String expireDate, String type, String packageCode, boolean hasActivated, PaymentSuccessEntity payment, String gender, String tnc, String subTitle, List<FacilityEntity> facilities) {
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
            this.facilities = facilities;
        }
}
