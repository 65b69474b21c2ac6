/*
 * Response holding an optional message and an optional numeric status, read from the message and
 * status keys.
 */
package dev.quatavel.heal.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageResponse(
  @Json(name = "message")
  val errorMessage: String?,
  @Json(name = "status")
  val status: Int?
)
