/*
 * Carries the three strings of a verification request body, written under the snake_case JSON
 * names in each annotation.
 */
package dev.quatavel.heal.network.authentication.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpVerifyBody (
    @Json(name = "phone_or_email")
    val phoneOrEmail: String,

    @Json(name = "code")
    val code: String,

    @Json(name = "type")
    val type: String,
)
