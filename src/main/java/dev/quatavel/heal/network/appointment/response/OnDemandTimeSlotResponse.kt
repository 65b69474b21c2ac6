/*
 * Holds a message and a TimeslotData payload, both required; JSON that lacks either or gives it as
 * null fails to parse.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnDemandTimeSlotResponse(
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: TimeslotData,
)
