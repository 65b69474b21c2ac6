/*
 * Models a response with a required message and an optional data value that defaults to null.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DoctorSpecialityResponse (
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: Data? = null
)
