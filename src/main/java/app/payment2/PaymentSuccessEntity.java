/*
 * Immutable record of a completed payment. It holds invoice and transaction ids, date and time
 * strings, package details, amounts and discounts as text, the original amount as a double, coupon
 * details and an expiry date. The shorter constructor delegates to the full one with an empty
 * expiry date. equals compares all seventeen fields, and hashCode and toString visit them in the
 * same order.
 */
package app.payment2;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentSuccessEntity {
    /**
     * The only field null-checked at construction.
     */
    public final String amount;
    public final String couponCode;
    public final String couponDiscount;
    public final String couponName;
    public final String discount;
    /**
     * Empty string when built through the sixteen-argument constructor.
     */
    public final String expireDate;
    public final String invoiceId;
    /**
     * The one numeric field, while every other amount, including totalAmount and discount, is kept
     * as text.
     */
    public final double originalAmount;
    public final String packageCode;
    public final String packageName;
    public final String paymentTerms;
    public final String paymentType;
    public final String receiveType;
    public final String totalAmount;
    public final String transactionDate;
    public final String transactionId;
    public final String transactionTime;

    /**
     * Form for callers without an expiry date. expireDate becomes "" rather than null on this
     * path.
     */
    public PaymentSuccessEntity(String invoiceId, String transactionId, String totalAmount, String transactionDate, String transactionTime, String packageCode, double originalAmount, String paymentType, String packageName, String discount, String paymentTerms, String receiveType, String amount, String couponName, String couponCode, String couponDiscount) {
        this(invoiceId, transactionId, totalAmount, transactionDate, transactionTime, packageCode, originalAmount, paymentType, packageName, discount, paymentTerms, receiveType, amount, couponName, couponCode, couponDiscount, "");
    }

    public PaymentSuccessEntity(String invoiceId, String transactionId, String totalAmount, String transactionDate, String transactionTime, String packageCode, double originalAmount, String paymentType, String packageName, String discount, String paymentTerms, String receiveType, String amount, String couponName, String couponCode, String couponDiscount, String expireDate) {
        // Only amount is checked and a null amount throws. Every other string is stored as given,
        // null included.
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.invoiceId = invoiceId;
        this.transactionId = transactionId;
        this.totalAmount = totalAmount;
        this.transactionDate = transactionDate;
        this.transactionTime = transactionTime;
        this.packageCode = packageCode;
        this.originalAmount = originalAmount;
        this.paymentType = paymentType;
        this.packageName = packageName;
        this.discount = discount;
        this.paymentTerms = paymentTerms;
        this.receiveType = receiveType;
        this.amount = amount;
        this.couponName = couponName;
        this.couponCode = couponCode;
        this.couponDiscount = couponDiscount;
        this.expireDate = expireDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or any other type fails here.
        if (!(obj instanceof PaymentSuccessEntity)) {
            return false;
        }
        PaymentSuccessEntity paymentSuccessEntity = (PaymentSuccessEntity) obj;
        // Fields are checked one by one and the method returns false at the first mismatch.
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.invoiceId, paymentSuccessEntity.invoiceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactionId, paymentSuccessEntity.transactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalAmount, paymentSuccessEntity.totalAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactionDate, paymentSuccessEntity.transactionDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactionTime, paymentSuccessEntity.transactionTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageCode, paymentSuccessEntity.packageCode)) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
        if (Double.compare(this.originalAmount, paymentSuccessEntity.originalAmount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentType, paymentSuccessEntity.paymentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, paymentSuccessEntity.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discount, paymentSuccessEntity.discount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentTerms, paymentSuccessEntity.paymentTerms)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiveType, paymentSuccessEntity.receiveType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, paymentSuccessEntity.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponName, paymentSuccessEntity.couponName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponCode, paymentSuccessEntity.couponCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponDiscount, paymentSuccessEntity.couponDiscount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expireDate, paymentSuccessEntity.expireDate)) {
            return false;
        }
        // Reached only when all seventeen fields match.
        return true;
    }

    @Override
    public int hashCode() {
        // invoiceId is hashed by a direct call, so hashing requires it non-null. Each following
        // step folds the next field into the running value with multiplier 31, in the same order
        // equals uses.
        int i = this.invoiceId.hashCode() * 31;
        int hash1 = ObjectUtils.hashString(this.transactionId, i, 31);
        int hash2 = ObjectUtils.hashString(this.totalAmount, hash1, 31);
        int hash3 = ObjectUtils.hashString(this.transactionDate, hash2, 31);
        int hash4 = ObjectUtils.hashString(this.transactionTime, hash3, 31);
        int hash5 = ObjectUtils.hashString(this.packageCode, hash4, 31);
        // The double takes its place in the sequence through BuilderHelpers.hashDouble.
        int hash6 = BuilderHelpers.hashDouble(this.originalAmount, hash5, 31);
        int hash7 = ObjectUtils.hashString(this.paymentType, hash6, 31);
        int hash8 = ObjectUtils.hashString(this.packageName, hash7, 31);
        int hash9 = ObjectUtils.hashString(this.discount, hash8, 31);
        int hash10 = ObjectUtils.hashString(this.paymentTerms, hash9, 31);
        int hash11 = ObjectUtils.hashString(this.receiveType, hash10, 31);
        int hash12 = ObjectUtils.hashString(this.amount, hash11, 31);
        // The last four fields are hashed null-safely, with null contributing 0, and the final one
        // is added without a further multiply. For example, with hash12 = 1 and all four null, i1
        // = 31, i2 = 961, i3 = 29791, and the result is 29791.
        String couponName = this.couponName;
        int i1 = (hash12 + (couponName == null ? 0 : couponName.hashCode())) * 31;
        String couponCode = this.couponCode;
        int i2 = (i1 + (couponCode == null ? 0 : couponCode.hashCode())) * 31;
        String couponDiscount = this.couponDiscount;
        int i3 = (i2 + (couponDiscount == null ? 0 : couponDiscount.hashCode())) * 31;
        String expireDate = this.expireDate;
        return i3 + (expireDate != null ? expireDate.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Fields print in constructor order. originalAmount uses Java's double formatting, so 1500
        // prints as 1500.0.
        StringBuilder p = ObjectUtils.newBuilder("PaymentSuccessEntity(invoiceId=");
        p.append(this.invoiceId);
        p.append(", transactionId=");
        p.append(this.transactionId);
        p.append(", totalAmount=");
        p.append(this.totalAmount);
        p.append(", transactionDate=");
        p.append(this.transactionDate);
        p.append(", transactionTime=");
        p.append(this.transactionTime);
        p.append(", packageCode=");
        p.append(this.packageCode);
        p.append(", originalAmount=");
        p.append(this.originalAmount);
        p.append(", paymentType=");
        p.append(this.paymentType);
        p.append(", packageName=");
        p.append(this.packageName);
        p.append(", discount=");
        p.append(this.discount);
        p.append(", paymentTerms=");
        p.append(this.paymentTerms);
        p.append(", receiveType=");
        p.append(this.receiveType);
        p.append(", amount=");
        p.append(this.amount);
        p.append(", couponName=");
        p.append(this.couponName);
        p.append(", couponCode=");
        p.append(this.couponCode);
        p.append(", couponDiscount=");
        p.append(this.couponDiscount);
        p.append(", expireDate=");
        return ObjectUtils.appendClosing(p, this.expireDate, ')');
    }
}
