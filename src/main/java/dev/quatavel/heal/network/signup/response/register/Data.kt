/*
 * Holds the single required access token read from the JSON key access_token.
 */
package dev.quatavel.heal.network.signup.response.register

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "access_token")
    val accessToken: String,
)
