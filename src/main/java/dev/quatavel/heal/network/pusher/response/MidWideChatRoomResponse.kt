package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The chat channels offered to a patient. Every field is nullable, so an absent or null key
 * decodes to null and never fails the parse.
 */
@JsonClass(generateAdapter = true)
data class MidWideChatRoomResponse(
    @Json(name = "data")
    val `data`: List<Data>?,
    @Json(name = "message")
    val message: String?
) {
    /**
     * One channel: its title and description as the server sends them, the patient's
     * subscription (isValid) and the plans on offer.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "description")
        val description: String?,
        @Json(name = "id")
        val id: Long?,
        @Json(name = "is_valid")
        val isValid: IsValid?,
        @Json(name = "plans")
        val plans: List<Plan>?,
        @Json(name = "title")
        val title: String?
    ) {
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
