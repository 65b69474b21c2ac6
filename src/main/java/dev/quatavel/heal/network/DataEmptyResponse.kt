/*
 * Response body with only an optional message, read from the JSON key message.
 */
package dev.quatavel.heal.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataEmptyResponse(
  @Json(name = "message")
  val errorMessage: String?
)
