/*
 * Pairs a required Long id with an avatar of any JSON shape, possibly null.
 */
package dev.quatavel.heal.network.signup.response.register

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Profile(
    @Json(name = "id")
    val id: Long,
    @Json(name = "avatar")
    val avatar: Any?,
)
