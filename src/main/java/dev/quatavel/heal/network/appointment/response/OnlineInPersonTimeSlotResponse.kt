/*
 * Pairs an OnlineInPersonData payload with a message string, both declared non-null, under the
 * JSON keys data and message.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineInPersonTimeSlotResponse(
    @Json(name = "data")
    val data: OnlineInPersonData,
    @Json(name = "message")
    val message: String,
)
