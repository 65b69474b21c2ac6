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
     * One channel: its title, subtitle and description as the server sends them, its photo,
     * speciality and status, the patient's subscription (isValid), the plans on offer and the
     * patient's current plan (as a channel's detail has it).
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "current_plan")
        val currentPlan: ChannelDetailResponse.Data.CurrentPlan?,
        @Json(name = "description")
        val description: String?,
        @Json(name = "subtitle")
        val detailTitle: String?,
        @Json(name = "id")
        val id: Long?,
        @Json(name = "is_valid")
        val isValid: IsValid?,
        @Json(name = "photo")
        val photo: String?,
        @Json(name = "plans")
        val plans: List<Plan>?,
        @Json(name = "speciality_id")
        val specialityId: Int?,
        @Json(name = "status")
        val status: String?,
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
