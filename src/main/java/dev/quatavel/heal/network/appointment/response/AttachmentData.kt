/*
 * Holds only an attachment id, read from the "id" key.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentData(
    @Json(name = "id")
    val id: Long?,
)
