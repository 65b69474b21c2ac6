/*
 * Groups Timeslot entries under one date string; its adapter hands list elements to Timeslot's
 * adapter.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeslotData(
    @Json(name = "date") val date: String,
    @Json(name = "timeslots") val timeslots: List<Timeslot>,
)
