/*
 * Carries the details of one completed payment as an immutable value, and implements Serializable
 * so instances can go through standard Java serialization.
 */
package dev.quatavel.heal.domain.payment.model

import java.io.Serializable

/**
 * Amounts are strings except originalAmount, a Double; the coupon fields may be null, and
 * expiredDate may be left out.
 */
@Suppress("SpellCheckingInspection")
data class PaymentSuccess(
    val invoiceId: String,
    val transactionId: String,
    val totalAmount: String,
    val transactionDate: String,
    val transactionTime: String,
    val packageCode: String,
    val originalAmount: Double,
    val paymentType: String,
    val packageName: String,
    val discount: String,
    val paymentTerms: String,
    val receiveType: String,
    val amount: String,
    val couponCode: String?,
    val couponName: String?,
    val couponDiscount: String?,
    val expiredDate: String? = ""
) : Serializable
