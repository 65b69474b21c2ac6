/*
 * Models a response body holding nullable appointment detail data and a nullable message, each
 * read by key name.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppointmentDetailResponse(
  @Json(name ="data")
    val data: AppointmentDetailData?,
  @Json(name ="message")
  val message: String?
)
