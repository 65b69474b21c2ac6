/*
 * Holds a user's avatar, id, name and role as required, non-null properties mapped from same-named
 * JSON keys.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "avatar")
    val avatar: String,
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "role")
    val role: String,
)
