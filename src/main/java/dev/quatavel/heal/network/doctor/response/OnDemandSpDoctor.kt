/*
 * Holds one doctor entry bound to JSON keys by @Json; id is the only non-nullable property, so
 * every instance carries an id.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnDemandSpDoctor(
    @Json(name = "id") val id: Long,
    @Json(name = "emr_speciality_id") val emrSpecialityId: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "name_mm") val nameMm: String?,
    @Json(name = "photo") val photo: String?,
    @Json(name = "active") val active: Boolean?,
)
