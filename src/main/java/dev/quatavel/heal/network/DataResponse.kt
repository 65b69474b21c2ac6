/*
 * Response envelope with an optional payload of type T, two message texts under message and
 * message_mm, and an optional success flag.
 */
package dev.quatavel.heal.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataResponse<T>(
  @Json(name = "data")
  val `data`: T?,
  @Json(name = "message")
  val errorMessage: String?,
  @Json(name = "message_mm")
  val errorMessageMm: String?,
  @Json(name = "success")
  val success: Boolean?
)
