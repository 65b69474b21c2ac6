/*
 * Top-level register reply pairing a required Data object with a required message string.
 */
package dev.quatavel.heal.network.signup.response.register

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterUserResponse(
    @Json(name = "data")
    val data: Data,
    @Json(name = "message")
    val message: String,
)
