/*
 * Bundles a date, a list of TimeslotsData, a list of DaysData and the flag read from timeslot_on;
 * every field is non-null, though either list may be empty.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineInPersonData(
    @Json(name = "date")
    val date: String,
    @Json(name = "timeslots")
    val timeslots: List<TimeslotsData>,
    @Json(name = "days")
    val days: List<DaysData>,
    @Json(name = "timeslot_on")
    val isTimeslotOn: Boolean,
)
