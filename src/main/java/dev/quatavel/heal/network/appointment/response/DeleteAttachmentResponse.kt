/*
 * Holds an untyped data list and a message; both are nullable, so either key may be absent or
 * null.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteAttachmentResponse(
    @Json(name = "data")
    val data: List<Any>?,
    @Json(name = "message")
    val message: String?,
)
