/*
 * Holds a ConnectRoom payload under "data" and an optional "message"; either may be null.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectRoomResponse(
        @Json(name = "data") val data: ConnectRoom?,
        @Json(name = "message") val message: String?
)
