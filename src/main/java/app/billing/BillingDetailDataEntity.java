/*
 * Holds the detail of one bill, six text fields followed by seven primitive double amounts, with
 * value-based equals, hashCode and toString. The constructor takes name first, and all three
 * methods walk the fields in that constructor order rather than the field declaration order. Text
 * comparison is null-safe in equals, but hashCode dereferences name directly.
 */
package app.billing;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

import app.di2.BuilderHelpers;

/**
 * The amounts are primitive doubles, so they can never be null and every caller must supply a
 * number for each one.
 */
public final class BillingDetailDataEntity {
    public final double balanceAmount;
    public final String billNumber;
    public final String date;
    public final String downloadPdfUrl;
    public final double grossAmount;
    public final double discountAmount;
    public final double netAmount;
    public final double payerAmount;
    public final double patientAmount;
    public final double receivedAmount;
    public final String hrn;
    public final String invoiceDetailUrl;
    public final String name;

    /**
     * Parameter order differs from field order: the six strings come first, then grossAmount,
     * discountAmount, netAmount, payerAmount, patientAmount, receivedAmount and balanceAmount.
     * Swapping two double arguments still compiles, so callers must keep this exact order.
     */
    public BillingDetailDataEntity(String name, String hrn, String billNumber, String date, String invoiceDetailUrl, String downloadPdfUrl, double grossAmount, double discountAmount, double netAmount, double payerAmount, double patientAmount, double receivedAmount, double balanceAmount) {
        this.name = name;
        this.hrn = hrn;
        this.billNumber = billNumber;
        this.date = date;
        this.invoiceDetailUrl = invoiceDetailUrl;
        this.downloadPdfUrl = downloadPdfUrl;
        this.grossAmount = grossAmount;
        this.discountAmount = discountAmount;
        this.netAmount = netAmount;
        this.payerAmount = payerAmount;
        this.patientAmount = patientAmount;
        this.receivedAmount = receivedAmount;
        this.balanceAmount = balanceAmount;
    }

    @Override
    public final int hashCode() {
        // name must be non-null or this throws NullPointerException. The string and double helpers
        // that follow each take the running hash and 31 and return the next running hash.
        int hash = this.name.hashCode() * 31;
        hash = ObjectUtils.hashString(this.hrn, hash, 31);
        hash = ObjectUtils.hashString(this.billNumber, hash, 31);
        hash = ObjectUtils.hashString(this.date, hash, 31);
        hash = ObjectUtils.hashString(this.invoiceDetailUrl, hash, 31);
        hash = ObjectUtils.hashString(this.downloadPdfUrl, hash, 31);
        hash = BuilderHelpers.hashDouble(this.grossAmount, hash, 31);
        hash = BuilderHelpers.hashDouble(this.discountAmount, hash, 31);
        hash = BuilderHelpers.hashDouble(this.netAmount, hash, 31);
        hash = BuilderHelpers.hashDouble(this.payerAmount, hash, 31);
        hash = BuilderHelpers.hashDouble(this.patientAmount, hash, 31);
        hash = BuilderHelpers.hashDouble(this.receivedAmount, hash, 31);
        // Double.hashCode folds the 64 bits of the value into 32 by xoring the high and low
        // halves, so a balance of 0.0 adds 0 while -0.0 adds a non-zero value.
        return Double.hashCode(this.balanceAmount) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Doubles are appended in Java's default text form, so an amount of 1500 prints as 1500.0,
        // and very large or very small amounts switch to exponent notation.
        sb.append("BillingDetailDataEntity(name=");
        sb.append(this.name);
        sb.append(", hrn=");
        sb.append(this.hrn);
        sb.append(", billNumber=");
        sb.append(this.billNumber);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", invoiceDetailUrl=");
        sb.append(this.invoiceDetailUrl);
        sb.append(", downloadPdfUrl=");
        sb.append(this.downloadPdfUrl);
        sb.append(", grossAmount=");
        sb.append(this.grossAmount);
        sb.append(", discountAmount=");
        sb.append(this.discountAmount);
        sb.append(", netAmount=");
        sb.append(this.netAmount);
        sb.append(", payerAmount=");
        sb.append(this.payerAmount);
        sb.append(", patientAmount=");
        sb.append(this.patientAmount);
        sb.append(", receivedAmount=");
        sb.append(this.receivedAmount);
        sb.append(", balanceAmount=");
        sb.append(this.balanceAmount);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillingDetailDataEntity)) {
            return false;
        }
        BillingDetailDataEntity billingDetailDataEntity = (BillingDetailDataEntity) other;
        // Text fields are compared null-safely: two nulls match, while a null and a non-null do
        // not.
        if (!Intrinsics.areEqual(this.name, billingDetailDataEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hrn, billingDetailDataEntity.hrn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.billNumber, billingDetailDataEntity.billNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, billingDetailDataEntity.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invoiceDetailUrl, billingDetailDataEntity.invoiceDetailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadPdfUrl, billingDetailDataEntity.downloadPdfUrl)) {
            return false;
        }
        // Each amount is boxed with Double.valueOf so that areEqual uses Double.equals, which
        // compares bit patterns. NaN therefore equals NaN, but 0.0 differs from -0.0, matching
        // what hashCode does.
        if (!Intrinsics.areEqual(Double.valueOf(this.grossAmount), Double.valueOf(billingDetailDataEntity.grossAmount))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.discountAmount), Double.valueOf(billingDetailDataEntity.discountAmount))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.netAmount), Double.valueOf(billingDetailDataEntity.netAmount))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.payerAmount), Double.valueOf(billingDetailDataEntity.payerAmount))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.patientAmount), Double.valueOf(billingDetailDataEntity.patientAmount))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.receivedAmount), Double.valueOf(billingDetailDataEntity.receivedAmount))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.balanceAmount), Double.valueOf(billingDetailDataEntity.balanceAmount))) {
            return false;
        }
        return true;
    }

}
