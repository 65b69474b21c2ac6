/*
 * Moshi model for one timeslot: the wire key "time" is renamed to fromTimeToTime, and
 * TimeslotJsonAdapter reads and writes it.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Timeslot(
    @Json(name = "time") val fromTimeToTime: String,
    @Json(name = "disable") val disable: Boolean,
    @Json(name = "emr_facility_id") val emrFacilityId: Long,
    @Json(name = "interval") val interval: Int,
)
