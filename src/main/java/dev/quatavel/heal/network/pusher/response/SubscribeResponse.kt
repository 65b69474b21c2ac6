/*
 * Holds the single nullable id of a subscribe reply, read through a generated Moshi adapter.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeResponse(
    @Json(name = "id")
    val id: Long ?,
)
