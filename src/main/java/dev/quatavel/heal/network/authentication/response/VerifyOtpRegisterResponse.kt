/*
 * JSON body of an OTP registration verification: a required "data" object and message.
 */
package dev.quatavel.heal.network.authentication.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyOtpRegisterResponse(
    @Json(name = "data")
    val data: DataRegister,
    @Json(name = "message")
    val message: String
)
