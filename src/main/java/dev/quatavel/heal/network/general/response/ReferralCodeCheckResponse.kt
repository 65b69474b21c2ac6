/*
 * Holds a referral-code check reply whose data, message and message_mm fields default to null when
 * absent.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralCodeCheckResponse(
    @Json(name = "data") val data: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "message_mm") val messageMm: String? = null
)
