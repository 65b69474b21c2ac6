/*
 * Immutable record of one subscription purchase. It holds the amounts before and after a coupon,
 * the coupon details, the payment method and terms, the subscribed period and unit, and the
 * transaction, invoice and date/time fields, all as raw strings or boxed doubles. The constructor
 * checks nothing, so any field may be null. equals and hashCode both cover all twenty fields in
 * the same order and must be changed together, and toString prints them in that order too.
 */
package app.data.entity;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class SubscriptionHistoryDetailEntity {
    /**
     * This is a boxed Double, as are originalAmount and subscribedAmount, so a missing amount is
     * held as null rather than 0.0.
     */
    public final Double amount;
    public final String chatChannelName;
    public final String couponCode;
    public final String couponDiscount;
    public final String couponName;
    /**
     * Dates and times here are plain strings, and nothing in this class parses or checks their
     * format.
     */
    public final String endDate;
    public final String expiredDate;
    public final String hrn;
    public final String invoiceNumber;
    public final Double originalAmount;
    public final String patientName;
    public final String paymentMethod;
    public final String paymentTerms;
    public final String startDate;
    public final Double subscribedAmount;
    public final String subscribedUnit;
    public final String subscriptionPeriod;
    public final String transactionDate;
    public final String transactionId;
    public final String transactionTime;

    /**
     * Uses the multiplier-31 fold, with a null field counting as 0. With every field null the
     * result is 0. With only transactionTime set to "a" it is 97, while with only transactionId
     * set to "a" it is 97 * 31 = 3007, because each earlier field is multiplied once more.
     */
    @Override
    public final int hashCode() {
        int result = (amount == null ? 0 : amount.hashCode()) * 31;
        result = (result + (chatChannelName == null ? 0 : chatChannelName.hashCode())) * 31;
        result = (result + (couponCode == null ? 0 : couponCode.hashCode())) * 31;
        result = (result + (couponDiscount == null ? 0 : couponDiscount.hashCode())) * 31;
        result = (result + (couponName == null ? 0 : couponName.hashCode())) * 31;
        result = (result + (endDate == null ? 0 : endDate.hashCode())) * 31;
        result = (result + (expiredDate == null ? 0 : expiredDate.hashCode())) * 31;
        result = (result + (hrn == null ? 0 : hrn.hashCode())) * 31;
        result = (result + (invoiceNumber == null ? 0 : invoiceNumber.hashCode())) * 31;
        // Double.hashCode works on the bit pattern, so 0.0 and -0.0 hash differently, which
        // matches the Double.equals comparison used in equals.
        result = (result + (originalAmount == null ? 0 : originalAmount.hashCode())) * 31;
        result = (result + (patientName == null ? 0 : patientName.hashCode())) * 31;
        result = (result + (paymentMethod == null ? 0 : paymentMethod.hashCode())) * 31;
        result = (result + (paymentTerms == null ? 0 : paymentTerms.hashCode())) * 31;
        result = (result + (startDate == null ? 0 : startDate.hashCode())) * 31;
        result = (result + (subscribedAmount == null ? 0 : subscribedAmount.hashCode())) * 31;
        result = (result + (subscribedUnit == null ? 0 : subscribedUnit.hashCode())) * 31;
        result = (result + (subscriptionPeriod == null ? 0 : subscriptionPeriod.hashCode())) * 31;
        result = (result + (transactionDate == null ? 0 : transactionDate.hashCode())) * 31;
        result = (result + (transactionId == null ? 0 : transactionId.hashCode())) * 31;
        // The last field is added without the trailing multiply, which closes the fold.
        return result + (transactionTime != null ? transactionTime.hashCode() : 0);
    }

    /**
     * Intrinsics.areEqual is null-safe: two nulls compare equal, and null against non-null is
     * unequal. For the Double fields it defers to Double.equals, so NaN equals NaN while 0.0 does
     * not equal -0.0. The first differing field ends the check.
     */
    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionHistoryDetailEntity)) {
            return false;
        }
        SubscriptionHistoryDetailEntity that = (SubscriptionHistoryDetailEntity) other;
        if (!Intrinsics.areEqual(amount, that.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(chatChannelName, that.chatChannelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(couponCode, that.couponCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(couponDiscount, that.couponDiscount)) {
            return false;
        }
        if (!Intrinsics.areEqual(couponName, that.couponName)) {
            return false;
        }
        if (!Intrinsics.areEqual(endDate, that.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(expiredDate, that.expiredDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(hrn, that.hrn)) {
            return false;
        }
        if (!Intrinsics.areEqual(invoiceNumber, that.invoiceNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(originalAmount, that.originalAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(patientName, that.patientName)) {
            return false;
        }
        if (!Intrinsics.areEqual(paymentMethod, that.paymentMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(paymentTerms, that.paymentTerms)) {
            return false;
        }
        if (!Intrinsics.areEqual(startDate, that.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(subscribedAmount, that.subscribedAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(subscribedUnit, that.subscribedUnit)) {
            return false;
        }
        if (!Intrinsics.areEqual(subscriptionPeriod, that.subscriptionPeriod)) {
            return false;
        }
        if (!Intrinsics.areEqual(transactionDate, that.transactionDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(transactionId, that.transactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(transactionTime, that.transactionTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final java.lang.String toString() {
        // Prints each field as name=value in declaration order. transactionTime and the closing
        // ')' are handed to ObjectUtils.appendClosing to finish the text.
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("SubscriptionHistoryDetailEntity(amount=").append(amount)
                .append(", chatChannelName=").append(chatChannelName).append(", couponCode=").append(couponCode)
                .append(", couponDiscount=").append(couponDiscount).append(", couponName=").append(couponName)
                .append(", endDate=").append(endDate).append(", expiredDate=").append(expiredDate)
                .append(", hrn=").append(hrn).append(", invoiceNumber=").append(invoiceNumber)
                .append(", originalAmount=").append(originalAmount).append(", patientName=").append(patientName)
                .append(", paymentMethod=").append(paymentMethod).append(", paymentTerms=").append(paymentTerms)
                .append(", startDate=").append(startDate).append(", subscribedAmount=").append(subscribedAmount)
                .append(", subscribedUnit=").append(subscribedUnit).append(", subscriptionPeriod=")
                .append(subscriptionPeriod).append(", transactionDate=").append(transactionDate)
                .append(", transactionId=").append(transactionId).append(", transactionTime="), transactionTime, ')');
    }

    /**
     * The twenty values are taken by position in declaration order. Many neighbouring parameters
     * share the String type, so swapping two of them at a call site still compiles.
     */
    public SubscriptionHistoryDetailEntity(
            Double amount,
            java.lang.String chatChannelName,
            java.lang.String couponCode,
            java.lang.String couponDiscount,
            java.lang.String couponName,
            java.lang.String endDate,
            java.lang.String expiredDate,
            java.lang.String hrn,
            java.lang.String invoiceNumber,
            Double originalAmount,
            java.lang.String patientName,
            java.lang.String paymentMethod,
            java.lang.String paymentTerms,
            java.lang.String startDate,
            Double subscribedAmount,
            java.lang.String subscribedUnit,
            java.lang.String subscriptionPeriod,
            java.lang.String transactionDate,
            java.lang.String transactionId,
            java.lang.String transactionTime) {
        super();
        this.amount = amount;
        this.chatChannelName = chatChannelName;
        this.couponCode = couponCode;
        this.couponDiscount = couponDiscount;
        this.couponName = couponName;
        this.endDate = endDate;
        this.expiredDate = expiredDate;
        this.hrn = hrn;
        this.invoiceNumber = invoiceNumber;
        this.originalAmount = originalAmount;
        this.patientName = patientName;
        this.paymentMethod = paymentMethod;
        this.paymentTerms = paymentTerms;
        this.startDate = startDate;
        this.subscribedAmount = subscribedAmount;
        this.subscribedUnit = subscribedUnit;
        this.subscriptionPeriod = subscriptionPeriod;
        this.transactionDate = transactionDate;
        this.transactionId = transactionId;
        this.transactionTime = transactionTime;
    }
}
