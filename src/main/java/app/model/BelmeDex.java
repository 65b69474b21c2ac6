/*
 * Holds one record of pricing, discount, duration and purchase fields as immutable public values,
 * and gives it value semantics. equals, hashCode and toString each walk the fields in
 * constructor-parameter order, so two instances built from the same arguments compare equal and
 * hash alike. The constructor rejects null for every String parameter but accepts null for
 * purchasePackageId, facilityList and isGifted. A new field has to be added to the constructor,
 * equals, hashCode and toString together, or equal records could hash differently.
 */
package app.model;

import util.ObjectUtils;

import app.di2.BuilderHelpers;

import dev.quatavel.heal.domain.profile.model.Facility;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BelmeDex {
    public final int amount;
    /**
     * Hashed and printed first even though it is not declared first; the value methods follow the
     * constructor order, not this list.
     */
    public final long categoryId;
    public final String categoryName;
    public final int code;
    public final String corporateDiscountEndDate;
    public final int corporateDiscountPercentage;
    public final int corporateDiscountPrice;
    public final int corporatePrice;
    public final String description;
    public final int digitCount;
    public final int discountPercentage;
    public final String discountEndDate;
    public final int discountPrice;
    public final int duration;
    public final String durationType;
    /**
     * May be null, since the constructor does not check it. equals uses List.equals, element by
     * element in order, so the same facilities in a different order make two records unequal.
     */
    public final List<Facility> facilityList;
    public final String gender;
    /**
     * An int flag rather than a boolean, so values such as 1 and 2 differ in equals and hashCode.
     */
    public final int hasActivated;
    public final long id;
    public final String image;
    /**
     * Has three states. TRUE, FALSE and null are all unequal in equals, and hashCode adds 1231,
     * 1237 or 0 for them.
     */
    public final Boolean isGifted;
    /**
     * An int like hasActivated, compared as a plain number.
     */
    public final int isNew;
    public final String level;
    public final String name;
    public final String packageCode;
    public final int packageExpireIn;
    public final String prefix;
    /**
     * Prices are ints. The discounted and corporate prices are stored separately and are not
     * derived from the percentages.
     */
    public final int price;
    public final String purchaseDate;
    public final String expireDate;
    public final String purchaseImage;
    /**
     * A boxed, nullable Long, unlike the primitive id, so a null is hashed as 0.
     */
    public final Long purchasePackageId;
    public final String subTitle;
    public final String tnc;
    public final String type;

    @Override
    public final int hashCode() {
        // Seeds the running value from categoryId, the first constructor parameter. Long.hashCode
        // folds the upper 32 bits into the lower, so categoryId 5 gives 5 and a seed of 155.
        int result = Long.hashCode(this.categoryId) * 31;
        // Each helper call takes a field, the running result and the multiplier 31, and returns
        // the new running result. Reordering the calls changes the numbers produced, but not their
        // agreement with equals.
        result = ObjectUtils.hashString(this.categoryName, result, 31);
        result = BuilderHelpers.hashInt(this.code, result, 31);
        result = ObjectUtils.hashString(this.corporateDiscountEndDate, result, 31);
        result = BuilderHelpers.hashInt(this.corporateDiscountPrice, result, 31);
        result = BuilderHelpers.hashInt(this.corporatePrice, result, 31);
        result = BuilderHelpers.hashInt(this.digitCount, result, 31);
        result = ObjectUtils.hashString(this.discountEndDate, result, 31);
        result = BuilderHelpers.hashInt(this.discountPrice, result, 31);
        result = BuilderHelpers.hashInt(this.duration, result, 31);
        result = ObjectUtils.hashString(this.durationType, result, 31);
        result = ObjectUtils.hashString(this.gender, result, 31);
        result = BuilderHelpers.hashLong(this.id, result, 31);
        result = ObjectUtils.hashString(this.image, result, 31);
        result = ObjectUtils.hashString(this.level, result, 31);
        result = ObjectUtils.hashString(this.name, result, 31);
        result = ObjectUtils.hashString(this.prefix, result, 31);
        result = BuilderHelpers.hashInt(this.price, result, 31);
        result = ObjectUtils.hashString(this.purchaseImage, result, 31);
        result = ObjectUtils.hashString(this.type, result, 31);
        result = BuilderHelpers.hashInt(this.isNew, result, 31);
        result = BuilderHelpers.hashInt(this.amount, result, 31);
        result = ObjectUtils.hashString(this.description, result, 31);
        result = BuilderHelpers.hashInt(this.packageExpireIn, result, 31);
        result = ObjectUtils.hashString(this.purchaseDate, result, 31);
        result = ObjectUtils.hashString(this.expireDate, result, 31);
        result = BuilderHelpers.hashInt(this.discountPercentage, result, 31);
        result = BuilderHelpers.hashInt(this.corporateDiscountPercentage, result, 31);
        result = ObjectUtils.hashString(this.packageCode, result, 31);
        Long packageIdValue = this.purchasePackageId;
        // purchasePackageId may be null, so it is mixed in inline. A null adds 0, otherwise Long's
        // hash is added, and the sum is multiplied by 31 like every other step. A running 100 with
        // id 7 gives (100 + 7) * 31 = 3317.
        result = (result + (packageIdValue == null ? 0 : packageIdValue.hashCode())) * 31;
        result = BuilderHelpers.hashInt(this.hasActivated, result, 31);
        result = ObjectUtils.hashString(this.subTitle, result, 31);
        result = ObjectUtils.hashString(this.tnc, result, 31);
        result = BuilderHelpers.hashList(this.facilityList, result, 31);
        Boolean gifted = this.isGifted;
        // The last field is added with no trailing multiplication: TRUE adds 1231, FALSE 1237 and
        // null 0.
        return result + (gifted != null ? gifted.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Builds a one-line form that names the class and lists the fields in constructor order,
        // such as BelmeDex(categoryId=5, categoryName=..., ..., isGifted=null).
        StringBuilder builder = ObjectUtils.newBuilder("BelmeDex(categoryId=");
        builder.append(this.categoryId);
        builder.append(", categoryName=");
        builder.append(this.categoryName);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", corporateDiscountEndDate=");
        builder.append(this.corporateDiscountEndDate);
        builder.append(", corporateDiscountPrice=");
        builder.append(this.corporateDiscountPrice);
        builder.append(", corporatePrice=");
        builder.append(this.corporatePrice);
        builder.append(", digitCount=");
        builder.append(this.digitCount);
        builder.append(", discountEndDate=");
        builder.append(this.discountEndDate);
        builder.append(", discountPrice=");
        builder.append(this.discountPrice);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", durationType=");
        builder.append(this.durationType);
        builder.append(", gender=");
        builder.append(this.gender);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", level=");
        builder.append(this.level);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", prefix=");
        builder.append(this.prefix);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", purchaseImage=");
        builder.append(this.purchaseImage);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", isNew=");
        builder.append(this.isNew);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", packageExpireIn=");
        builder.append(this.packageExpireIn);
        builder.append(", purchaseDate=");
        builder.append(this.purchaseDate);
        builder.append(", expireDate=");
        builder.append(this.expireDate);
        builder.append(", discountPercentage=");
        builder.append(this.discountPercentage);
        builder.append(", corporateDiscountPercentage=");
        builder.append(this.corporateDiscountPercentage);
        builder.append(", packageCode=");
        builder.append(this.packageCode);
        builder.append(", purchasePackageId=");
        // A null purchasePackageId prints as the text null, as StringBuilder does for any null
        // reference.
        builder.append(this.purchasePackageId);
        builder.append(", hasActivated=");
        builder.append(this.hasActivated);
        builder.append(", subTitle=");
        builder.append(this.subTitle);
        builder.append(", tnc=");
        builder.append(this.tnc);
        builder.append(", facilityList=");
        // The list is appended through its own toString, so each Facility's toString shows here
        // too, and a null list prints null.
        builder.append(this.facilityList);
        builder.append(", isGifted=");
        builder.append(this.isGifted);
        // Closes the parenthesis opened by the prefix.
        builder.append(')');
        return builder.toString();
    }

    /**
     * The parameter order differs from the field declarations. Callers must pass arguments in this
     * order, and equals, hashCode and toString follow it as well.
     */
    public BelmeDex(long categoryId, String categoryName, int code, String corporateDiscountEndDate, int corporateDiscountPrice, int corporatePrice, int digitCount, String discountEndDate, int discountPrice, int duration, String durationType, String gender, long id, String image, String level, String name, String prefix, int price, String purchaseImage, String type, int isNew, int amount, String description, int packageExpireIn, String purchaseDate, String expireDate, int discountPercentage, int corporateDiscountPercentage, String packageCode, Long purchasePackageId, int hasActivated, String subTitle, String tnc, List<Facility> facilityList, Boolean isGifted) {
        // All checks run before any assignment, so a null String argument throws, naming that
        // parameter, before any field is set. Only purchasePackageId, facilityList and isGifted
        // may be null.
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(corporateDiscountEndDate, "corporateDiscountEndDate");
        Intrinsics.checkNotNullParameter(discountEndDate, "discountEndDate");
        Intrinsics.checkNotNullParameter(durationType, "durationType");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(purchaseImage, "purchaseImage");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(purchaseDate, "purchaseDate");
        Intrinsics.checkNotNullParameter(expireDate, "expireDate");
        Intrinsics.checkNotNullParameter(packageCode, "packageCode");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(tnc, "tnc");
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
        this.subTitle = subTitle;
        this.tnc = tnc;
        // The caller's list is stored by reference. Later changes to that list show through this
        // record and change its equals and hashCode results.
        this.facilityList = facilityList;
        this.isGifted = isGifted;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut that returns true without walking the fields.
        if (this == obj) {
            return true;
        }
        // Also rejects null. The class is final, so no subclass can make the comparison
        // asymmetric.
        if (!(obj instanceof BelmeDex)) {
            return false;
        }
        BelmeDex belmeDex = (BelmeDex) obj;
        // Compares every field in constructor order and stops at the first difference. Primitives
        // use ==, and references use Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals. Strings compare by exact text, so two spellings of the same date
        // make records unequal.
        return this.categoryId == belmeDex.categoryId && Intrinsics.areEqual(this.categoryName, belmeDex.categoryName) && this.code == belmeDex.code && Intrinsics.areEqual(this.corporateDiscountEndDate, belmeDex.corporateDiscountEndDate) && this.corporateDiscountPrice == belmeDex.corporateDiscountPrice && this.corporatePrice == belmeDex.corporatePrice && this.digitCount == belmeDex.digitCount && Intrinsics.areEqual(this.discountEndDate, belmeDex.discountEndDate) && this.discountPrice == belmeDex.discountPrice && this.duration == belmeDex.duration && Intrinsics.areEqual(this.durationType, belmeDex.durationType) && Intrinsics.areEqual(this.gender, belmeDex.gender) && this.id == belmeDex.id && Intrinsics.areEqual(this.image, belmeDex.image) && Intrinsics.areEqual(this.level, belmeDex.level) && Intrinsics.areEqual(this.name, belmeDex.name) && Intrinsics.areEqual(this.prefix, belmeDex.prefix) && this.price == belmeDex.price && Intrinsics.areEqual(this.purchaseImage, belmeDex.purchaseImage) && Intrinsics.areEqual(this.type, belmeDex.type) && this.isNew == belmeDex.isNew && this.amount == belmeDex.amount && Intrinsics.areEqual(this.description, belmeDex.description) && this.packageExpireIn == belmeDex.packageExpireIn && Intrinsics.areEqual(this.purchaseDate, belmeDex.purchaseDate) && Intrinsics.areEqual(this.expireDate, belmeDex.expireDate) && this.discountPercentage == belmeDex.discountPercentage && this.corporateDiscountPercentage == belmeDex.corporateDiscountPercentage && Intrinsics.areEqual(this.packageCode, belmeDex.packageCode) && Intrinsics.areEqual(this.purchasePackageId, belmeDex.purchasePackageId) && this.hasActivated == belmeDex.hasActivated && Intrinsics.areEqual(this.subTitle, belmeDex.subTitle) && Intrinsics.areEqual(this.tnc, belmeDex.tnc) && Intrinsics.areEqual(this.facilityList, belmeDex.facilityList) && Intrinsics.areEqual(this.isGifted, belmeDex.isGifted);
    }

    /*
     * The getters the package list adapter reads the row's fields through.
     */
    public final long getId() {
        // None of these getters computes or formats anything; each returns the stored value
        // unchanged.
        return id;
    }

    public final int getIsNew() {
        // Returns the raw int; which values count as new is left to the caller.
        return isNew;
    }

    public final String getImage() {
        return image;
    }

    public final String getName() {
        return name;
    }

    public final int getPrice() {
        return price;
    }

    public final int getDiscountPrice() {
        // Not recomputed from price and discountPercentage, so the three can disagree if the
        // source data does.
        return discountPrice;
    }

    public final int getDiscountPercentage() {
        return discountPercentage;
    }

    public final int getCorporatePrice() {
        return corporatePrice;
    }

    public final int getCorporateDiscountPrice() {
        // The corporate price, discount price and percentage are likewise independent fields.
        return corporateDiscountPrice;
    }

    public final int getCorporateDiscountPercentage() {
        return corporateDiscountPercentage;
    }
}
