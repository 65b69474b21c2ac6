/*
 * Models the JSON body of a chat channel detail response for Moshi, with the generated adapter
 * created because of generateAdapter = true. The top level holds optional channel data and a
 * required message. The data object nests the current plan, a validity record and a list of plans.
 * Every field except message is nullable, so a missing or null key becomes null instead of
 * stopping the parse.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * message is the only non-null property, so the generated adapter rejects a body whose "message"
 * is missing or null.
 */
@JsonClass(generateAdapter = true)
data class ChannelDetailResponse(
    @Json(name = "data")
    val `data`: Data?,
    @Json(name = "message")
    val message: String
) {
    /**
     * The channel's fields are all nullable and default to nothing, so callers must handle null
     * for each one. is_notify is read as an Int, so the JSON must send a number there; a true or
     * false value would not parse.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "created_at")
        val createdAt: String?,
        @Json(name = "description")
        val description: String?,
        @Json(name = "id")
        val id: Long?,
        @Json(name = "is_notify")
        val isNotify: Int?,
        @Json(name = "is_valid")
        val isValid: IsValid?,
        @Json(name = "current_plan")
        val currentPlan: CurrentPlan?,
        @Json(name = "photo")
        val photo: String?,
        @Json(name = "plans")
        val plans: List<Plan>?,
        @Json(name = "speciality_id")
        val specialityId: Int?,
        @Json(name = "status")
        val status: String?,
        @Json(name = "subtitle")
        val subtitle: String?,
        @Json(name = "title")
        val title: String?
    ) {
        /**
         * Amounts are Doubles, but couponDiscount is a String, and every date and time is kept as
         * the raw string sent in the JSON. Nothing here parses or checks those strings.
         */
        @JsonClass(generateAdapter = true)
        data class CurrentPlan(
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

        /**
         * Despite its name, is_valid is an object, not a flag. Because isExpired is a nullable
         * Boolean, a missing value stays null and is not the same as false.
         */
        @JsonClass(generateAdapter = true)
        data class IsValid(
            @Json(name = "chat_channel_id")
            val chatChannelId: Long?,
            @Json(name = "created_at")
            val createdAt: String?,
            @Json(name = "id")
            val id: Long?,
            @Json(name = "is_expired")
            val isExpired: Boolean?,
            @Json(name = "patient_id")
            val patientId: Long?,
            @Json(name = "valid_until")
            val validUntil: String?
        )

        /**
         * Each entry in plans pairs a period count (periodAmount with unit) with a price
         * (priceAmount in currency). All of these are nullable and are taken as sent.
         */
        @JsonClass(generateAdapter = true)
        data class Plan(
            @Json(name = "chat_channel_id")
            val chatChannelId: Long?,
            @Json(name = "created_at")
            val createdAt: String?,
            @Json(name = "currency")
            val currency: String?,
            @Json(name = "id")
            val id: Long?,
            @Json(name = "period_amount")
            val periodAmount: Int?,
            @Json(name = "price_amount")
            val priceAmount: Double?,
            @Json(name = "unit")
            val unit: String?
        )
    }
}
