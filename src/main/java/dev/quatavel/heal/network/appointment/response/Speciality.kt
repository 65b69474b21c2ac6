/*
 * Holds one speciality record read from JSON. @JsonClass makes Moshi use SpecialityJsonAdapter,
 * @Json maps each snake_case key, and id is the one property that may not be null.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Speciality(
    @Json(name = "id") val id: Long,
    @Json(name = "active") val active: Boolean?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "emr_speciality_id") val emrSpecialityId: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "name_mm") val nameMm: String?,
    @Json(name = "ondemand_available") val onDemandAvailable: Int?,
    @Json(name = "photo") val photo: String?
)
