/*
 * Holds a decoded user-check reply: an optional user record and a required message.
 */
package dev.quatavel.heal.network.signup.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckUserResponse(
    @Json(name = "data") val user: User?,
    @Json(name = "message") val message: String,
)
