/*
 * Holds a chat channel's id, photo and title. Every property defaults to null, so any of them may
 * be absent.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatChannel(

    @Json(name = "id")
    val id: Long? = null,

    @Json(name = "photo")
    val photo: String? = null,

    @Json(name = "title")
    val title: String? = null,
)
