/*
 * Response envelope pairing an optional payload of type T with optional message text.
 */
package dev.quatavel.heal.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenericResponse<T>(
  @Json(name = "data")
  val `data`: T?,
  @Json(name = "message")
  val errorMessage: String?
)
