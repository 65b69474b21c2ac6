package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One friend who signed up with the patient's referral code. Every field is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class RefereeSource(
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "id")
    val id: Long,
    @Json(name = "referee")
    val referee: Referee,
    @Json(name = "referee_id")
    val refereeId: Long,
    @Json(name = "referral_id")
    val referralId: Long,
)
