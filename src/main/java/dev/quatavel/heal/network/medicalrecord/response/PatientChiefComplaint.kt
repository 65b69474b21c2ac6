/*
 * Holds one complaint entry with duration, encoded date, location and problem description, each a
 * nullable string mapped from a capitalized JSON key.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatientChiefComplaint(
    @Json(name = "Duration")
    val duration: String?,
    @Json(name = "EncodedDate")
    val encodedDate: String?,
    @Json(name = "Location")
    val location: String?,
    @Json(name = "ProblemDescription")
    val problemDescription: String?
)
