/*
 * Response payload carrying a single required message string.
 */
package dev.quatavel.heal.network.authentication.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestOtpResponse(
    @Json(name = "message")
    val message: String
)
