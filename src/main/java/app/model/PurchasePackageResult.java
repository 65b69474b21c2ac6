/*
 * Holds the outcome of a sale as immutable fields, nearly all of them Strings, with value
 * semantics. The constructor rejects null for every String, which lets hashCode call hashCode on
 * expiredDate and saleDate directly. equals, hashCode and toString all follow the constructor
 * order, from expiredDate to saleDate, which here matches the declaration order.
 */
package app.model;

import util.ObjectUtils;

import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasePackageResult {
    public final String expiredDate;
    public final long id;
    public final String idNumber;
    /**
     * An int flag, compared as a number rather than as a boolean.
     */
    public final int isCorporateSale;
    public final String level;
    /**
     * packageId and patientId are Strings here, while PurchasePackageParam carries them as long.
     * Matching a result to its request needs a conversion.
     */
    public final String packageId;
    public final String packageName;
    public final String patientId;
    public final String patientName;
    public final String patientType;
    /**
     * The price is text, so equality is textual: "1000" and "1000.00" make different results.
     */
    public final String price;
    public final String saleDate;

    @Override
    public final int hashCode() {
        // Seeds the hash from expiredDate, the first parameter. It is called directly because the
        // constructor forbids null.
        int hashCode = this.expiredDate.hashCode() * 31;
        // Inside out: id, idNumber, isCorporateSale, level, packageId and packageName each fold
        // into the running value with multiplier 31.
        int hash = ObjectUtils.hashString(this.packageName, ObjectUtils.hashString(this.packageId, ObjectUtils.hashString(this.level, BuilderHelpers.hashInt(this.isCorporateSale, ObjectUtils.hashString(this.idNumber, BuilderHelpers.hashLong(this.id, hashCode, 31), 31), 31), 31), 31), 31);
        // Then patientId, patientName, patientType and price are folded in, and saleDate's hash is
        // added last without multiplication.
        return this.saleDate.hashCode() + ObjectUtils.hashString(this.price, ObjectUtils.hashString(this.patientType, ObjectUtils.hashString(this.patientName, ObjectUtils.hashString(this.patientId, hash, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, such as PurchasePackageResult(expiredDate=...,
        // id=7, ..., saleDate=...).
        StringBuilder builder = ObjectUtils.newBuilder("PurchasePackageResult(expiredDate=");
        builder.append(this.expiredDate);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", idNumber=");
        builder.append(this.idNumber);
        builder.append(", isCorporateSale=");
        builder.append(this.isCorporateSale);
        builder.append(", level=");
        builder.append(this.level);
        builder.append(", packageId=");
        builder.append(this.packageId);
        builder.append(", packageName=");
        builder.append(this.packageName);
        builder.append(", patientId=");
        builder.append(this.patientId);
        builder.append(", patientName=");
        builder.append(this.patientName);
        builder.append(", patientType=");
        builder.append(this.patientType);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", saleDate=");
        return ObjectUtils.appendClosing(builder, this.saleDate, ')');
    }

    public PurchasePackageResult(String expiredDate, long id, String idNumber, int isCorporateSale, String level, String packageId, String packageName, String patientId, String patientName, String patientType, String price, String saleDate) {
        // Ten checks cover every String parameter and run before any field is set, so a null
        // throws, naming the parameter. id and isCorporateSale are primitives and need none.
        Intrinsics.checkNotNullParameter(expiredDate, "expiredDate");
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(packageId, "packageId");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(patientId, "patientId");
        Intrinsics.checkNotNullParameter(patientName, "patientName");
        Intrinsics.checkNotNullParameter(patientType, "patientType");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(saleDate, "saleDate");
        this.expiredDate = expiredDate;
        this.id = id;
        this.idNumber = idNumber;
        this.isCorporateSale = isCorporateSale;
        this.level = level;
        this.packageId = packageId;
        this.packageName = packageName;
        this.patientId = patientId;
        this.patientName = patientName;
        this.patientType = patientType;
        this.price = price;
        this.saleDate = saleDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchasePackageResult)) {
            return false;
        }
        PurchasePackageResult purchasePackageResult = (PurchasePackageResult) obj;
        // Compares all twelve fields exactly, so a difference only in the saleDate text is enough
        // to make two results unequal.
        return Intrinsics.areEqual(this.expiredDate, purchasePackageResult.expiredDate) && this.id == purchasePackageResult.id && Intrinsics.areEqual(this.idNumber, purchasePackageResult.idNumber) && this.isCorporateSale == purchasePackageResult.isCorporateSale && Intrinsics.areEqual(this.level, purchasePackageResult.level) && Intrinsics.areEqual(this.packageId, purchasePackageResult.packageId) && Intrinsics.areEqual(this.packageName, purchasePackageResult.packageName) && Intrinsics.areEqual(this.patientId, purchasePackageResult.patientId) && Intrinsics.areEqual(this.patientName, purchasePackageResult.patientName) && Intrinsics.areEqual(this.patientType, purchasePackageResult.patientType) && Intrinsics.areEqual(this.price, purchasePackageResult.price) && Intrinsics.areEqual(this.saleDate, purchasePackageResult.saleDate);
    }
}
