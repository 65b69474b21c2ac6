/*
 * Holds twenty-one values describing one payment: amounts, invoice and transaction references,
 * dates, package and coupon details. The constructor performs no checks, so every object field may
 * be null, and only id, paidBy and originalAmount, being primitives, always hold a value. equals,
 * hashCode and toString all follow the constructor's parameter order.
 * CreatedResultAppointmentEntity passes its nested payment to these same methods, so a change here
 * also changes how those records compare and hash.
 */
package app.appointment.model;

import app.di2.BuilderHelpers;
import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentEntity {
    /**
     * The fields are declared in a different order from the constructor parameters. equals,
     * hashCode and toString follow the parameter order, so a reordering must be applied in all of
     * them together.
     */
    public final String amount;
    public final String couponCode;
    public final String couponDiscount;
    public final String couponName;
    public final String discount;
    /**
     * id is the first value compared and the seed of the hash. Long.hashCode(id) xors its two
     * 32-bit halves, so id 5 starts the hash at 5 * 31 = 155.
     */
    public final long id;
    public final String invoiceId;
    /**
     * originalAmount is matched through Double.equals, which compares bit patterns. As a result
     * NaN equals NaN, while 0.0 and -0.0 are not equal.
     */
    public final double originalAmount;
    public final long paidBy;
    public final String packageCode;
    public final String packageName;
    public final String paymentDate;
    public final String paymentIcon;
    public final String paymentMethod;
    public final String paymentTerms;
    public final String paymentTime;
    public final String paymentType;
    public final String receiveType;
    public final String status;
    public final String transactionId;
    public final String url;

    /**
     * Eighteen of the twenty-one positional arguments are Strings, so swapping two of them still
     * compiles. Call sites must follow this exact order. No argument is checked for null.
     */
    public PaymentEntity(long id, String amount, String invoiceId, long paidBy, String paymentDate, String paymentMethod, String paymentTime, String status, String transactionId, String url, String paymentIcon, String packageCode, double originalAmount, String paymentType, String packageName, String discount, String paymentTerms, String receiveType, String couponCode, String couponName, String couponDiscount) {
        this.id = id;
        this.amount = amount;
        this.invoiceId = invoiceId;
        this.paidBy = paidBy;
        this.paymentDate = paymentDate;
        this.paymentMethod = paymentMethod;
        this.paymentTime = paymentTime;
        this.status = status;
        this.transactionId = transactionId;
        this.url = url;
        this.paymentIcon = paymentIcon;
        this.packageCode = packageCode;
        this.originalAmount = originalAmount;
        this.paymentType = paymentType;
        this.packageName = packageName;
        this.discount = discount;
        this.paymentTerms = paymentTerms;
        this.receiveType = receiveType;
        this.couponCode = couponCode;
        this.couponName = couponName;
        this.couponDiscount = couponDiscount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentEntity)) {
            return false;
        }
        PaymentEntity paymentEntity = (PaymentEntity) other;
        // id and paidBy are primitive longs and are compared directly by value.
        if (this.id != paymentEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, paymentEntity.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invoiceId, paymentEntity.invoiceId)) {
            return false;
        }
        // paidBy is compared in its parameter position, between invoiceId and paymentDate.
        if (this.paidBy != paymentEntity.paidBy) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentDate, paymentEntity.paymentDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentMethod, paymentEntity.paymentMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentTime, paymentEntity.paymentTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, paymentEntity.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactionId, paymentEntity.transactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, paymentEntity.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentIcon, paymentEntity.paymentIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageCode, paymentEntity.packageCode)) {
            return false;
        }
        // originalAmount is boxed and passed through Intrinsics.areEqual, unlike the long fields.
        // amount, discount and couponDiscount are separate String fields and are compared on their
        // own.
        if (!Intrinsics.areEqual(Double.valueOf(this.originalAmount), Double.valueOf(paymentEntity.originalAmount))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentType, paymentEntity.paymentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, paymentEntity.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discount, paymentEntity.discount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentTerms, paymentEntity.paymentTerms)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiveType, paymentEntity.receiveType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponCode, paymentEntity.couponCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponName, paymentEntity.couponName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponDiscount, paymentEntity.couponDiscount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The nested calls read inside out. Long.hashCode(id) * 31 is the innermost value, and
        // each outer call receives the running hash and 31. Fields are therefore folded in from
        // amount outward to paymentType, in the same order as equals.
        int hash = ObjectUtils.hashString(this.paymentType, BuilderHelpers.hashDouble(this.originalAmount, ObjectUtils.hashString(this.packageCode, ObjectUtils.hashString(this.paymentIcon, ObjectUtils.hashString(this.url, ObjectUtils.hashString(this.transactionId, ObjectUtils.hashString(this.status, ObjectUtils.hashString(this.paymentTime, ObjectUtils.hashString(this.paymentMethod, ObjectUtils.hashString(this.paymentDate, BuilderHelpers.hashLong(this.paidBy, ObjectUtils.hashString(this.invoiceId, ObjectUtils.hashString(this.amount, Long.hashCode(this.id) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
        hash = ObjectUtils.hashString(this.receiveType, ObjectUtils.hashString(this.paymentTerms, ObjectUtils.hashString(this.discount, ObjectUtils.hashString(this.packageName, hash, 31), 31), 31), 31);
        String couponCode = this.couponCode;
        // The three coupon fields are hashed inline with 0 for null. couponDiscount is added last
        // with no trailing multiply.
        hash = (hash + (couponCode == null ? 0 : couponCode.hashCode())) * 31;
        String couponName = this.couponName;
        hash = (hash + (couponName == null ? 0 : couponName.hashCode())) * 31;
        String couponDiscount = this.couponDiscount;
        return hash + (couponDiscount != null ? couponDiscount.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints all twenty-one fields in constructor order, including invoiceId, transactionId
        // and url. originalAmount goes through StringBuilder.append(double), so 1500.0 appears as
        // "1500.0".
        StringBuilder builder = ObjectUtils.newBuilder("PaymentEntity(id=");
        builder.append(this.id);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", invoiceId=");
        builder.append(this.invoiceId);
        builder.append(", paidBy=");
        builder.append(this.paidBy);
        builder.append(", paymentDate=");
        builder.append(this.paymentDate);
        builder.append(", paymentMethod=");
        builder.append(this.paymentMethod);
        builder.append(", paymentTime=");
        builder.append(this.paymentTime);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", transactionId=");
        builder.append(this.transactionId);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", paymentIcon=");
        builder.append(this.paymentIcon);
        builder.append(", packageCode=");
        builder.append(this.packageCode);
        builder.append(", originalAmount=");
        builder.append(this.originalAmount);
        builder.append(", paymentType=");
        builder.append(this.paymentType);
        builder.append(", packageName=");
        builder.append(this.packageName);
        builder.append(", discount=");
        builder.append(this.discount);
        builder.append(", paymentTerms=");
        builder.append(this.paymentTerms);
        builder.append(", receiveType=");
        builder.append(this.receiveType);
        builder.append(", couponCode=");
        builder.append(this.couponCode);
        builder.append(", couponName=");
        builder.append(this.couponName);
        builder.append(", couponDiscount=");
        return ObjectUtils.appendClosing(builder, this.couponDiscount, ')');
    }
}
