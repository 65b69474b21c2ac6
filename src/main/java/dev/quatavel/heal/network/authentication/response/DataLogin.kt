/*
 * Response payload pairing an access token string with the nested user object, both required when
 * parsed.
 */
package dev.quatavel.heal.network.authentication.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataLogin(
    @Json(name = "access_token")
    val accessToken: String,

    @Json(name = "user")
    val userLogin: UserLogin
)
