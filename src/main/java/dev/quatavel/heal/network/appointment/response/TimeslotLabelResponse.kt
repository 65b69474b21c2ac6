package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields may be null or absent, so parsing never fails because of them.
 */
@JsonClass(generateAdapter = true)
data class TimeslotLabelResponse(
    @Json(name = "message") val message: String?,
    @Json(name = "data") val data: String?,
)
