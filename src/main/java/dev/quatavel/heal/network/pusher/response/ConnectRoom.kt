/*
 * Holds a room connection's chatId, identity, token and chatActivate. None has a default, so
 * constructor calls must pass all four.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectRoom(
    @Json(name = "chatId") val chatId: String?,
    @Json(name = "identity") val identity: String?,
    @Json(name = "token") val token: String?,
    @Json(name = "chatActivate") val chatActivate: Boolean?
)
