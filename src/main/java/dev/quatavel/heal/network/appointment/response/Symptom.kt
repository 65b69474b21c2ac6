/*
 * Holds one symptom read from JSON. Every property is nullable, so objects missing any key are
 * accepted.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Symptom(
    @Json(name = "active") val active: Int?,
    @Json(name = "id") val id: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "name_mm") val nameMM: String?
)
