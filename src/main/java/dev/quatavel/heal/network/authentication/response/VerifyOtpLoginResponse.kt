/*
 * JSON body of an OTP login verification: a required "data" object and message.
 */
package dev.quatavel.heal.network.authentication.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyOtpLoginResponse(
    @Json(name = "data")
    val dataLogin: DataLogin,
    @Json(name = "message")
    val message: String
)
