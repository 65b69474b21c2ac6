/*
 * Holds four optional text fields; experience and experienceMm come from the separate keys
 * experience and experience_mm, and any of them may be absent or null.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Doctor(
    @Json(name = "language")
    val language: String?,
    @Json(name = "experience")
    val experience: String?,
    @Json(name = "experience_mm")
    val experienceMm: String?,
    @Json(name = "avatar")
    val avatar: String?,
)
