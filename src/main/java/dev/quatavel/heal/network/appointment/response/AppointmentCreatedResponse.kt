/*
 * Models a reply pairing an AppointmentData payload with a message, both required and non-null.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppointmentCreatedResponse(
   @Json(name = "data")
    val data: AppointmentData,
   @Json(name = "message")
    val message: String

)
