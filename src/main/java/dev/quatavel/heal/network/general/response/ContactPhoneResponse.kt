/*
 * Wraps a single ContactPhone, read from the JSON "data" key into customerPhone, beside a nullable
 * message.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactPhoneResponse(
    @Json(name = "data") val customerPhone: ContactPhone?,
    @Json(name = "message") val message: String?
)
