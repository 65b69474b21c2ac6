/*
 * Same four wire keys as Timeslot, but the "time" key keeps its name as the time property;
 * TimeslotsDataJsonAdapter handles it.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeslotsData(
    @Json(name = "time") val time: String,
    @Json(name = "disable") val disable: Boolean,
    @Json(name = "emr_facility_id") val emrFacilityId: Long,
    @Json(name = "interval") val interval: Int,
)
