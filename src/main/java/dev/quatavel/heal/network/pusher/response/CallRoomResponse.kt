/*
 * Holds the optional message from a call-room reply for Moshi.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CallRoomResponse(
  @Json(name = "message") val message: String?,
)
