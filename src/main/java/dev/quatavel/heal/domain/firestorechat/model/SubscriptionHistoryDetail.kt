/*
 * Serializable transaction detail for a subscription, covering amounts, coupon, payment method,
 * period and transaction identifiers.
 */
package dev.quatavel.heal.domain.firestorechat.model

import java.io.Serializable

data class SubscriptionHistoryDetail(
    val amount: Double,
    val chatChannelName: String,
    val couponCode: String,
    val couponDiscount: String,
    val couponName: String,
    val endDate: String,
    val expiredDate: String,
    val hrn: String,
    val invoiceNumber: String,
    val originalAmount: Double,
    val patientName: String,
    val paymentMethod: String,
    val paymentTerms: String,
    val startDate: String,
    val subscribedAmount: Double,
    val subscribedUnit: String,
    val subscriptionPeriod: String,
    val transactionDate: String,
    val transactionId: String,
    val transactionTime: String
): Serializable
