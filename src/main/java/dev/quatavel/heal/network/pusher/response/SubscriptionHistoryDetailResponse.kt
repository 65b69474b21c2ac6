/*
 * Describes the reply for one subscription history entry: an optional message plus an optional
 * Data record of invoice, coupon, payment and period details. Moshi generates adapters for both
 * classes from these annotations.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both outer properties default to null, so the generated adapter can build this object when
 * "data" or "message" is missing.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionHistoryDetailResponse(
    @Json(name = "data")
    val `data`: Data? = null,
    @Json(name = "message")
    val message: String? = null,
) {
    /**
     * All twenty fields are nullable and have no defaults, so missing keys simply become null.
     * Amounts are kept as Double, while coupon_discount and every date and time field are kept as
     * unparsed strings.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "amount")
        val amount: Double?,
        @Json(name = "chat_channel_name")
        val chatChannelName: String?,
        @Json(name = "coupon_code")
        val couponCode: String?,
        @Json(name = "coupon_discount")
        val couponDiscount: String?,
        @Json(name = "coupon_name")
        val couponName: String?,
        @Json(name = "end_date")
        val endDate: String?,
        @Json(name = "expired_date")
        val expiredDate: String?,
        @Json(name = "hrn")
        val hrn: String?,
        @Json(name = "invoice_number")
        val invoiceNumber: String?,
        @Json(name = "original_amount")
        val originalAmount: Double?,
        @Json(name = "patient_name")
        val patientName: String?,
        @Json(name = "payment_method")
        val paymentMethod: String?,
        @Json(name = "payment_terms")
        val paymentTerms: String?,
        @Json(name = "start_date")
        val startDate: String?,
        @Json(name = "subscribed_amount")
        val subscribedAmount: Double?,
        @Json(name = "subscribed_unit")
        val subscribedUnit: String?,
        @Json(name = "subscription_period")
        val subscriptionPeriod: String?,
        @Json(name = "transaction_date")
        val transactionDate: String?,
        @Json(name = "transaction_id")
        val transactionId: String?,
        @Json(name = "transaction_time")
        val transactionTime: String?
    )
}
