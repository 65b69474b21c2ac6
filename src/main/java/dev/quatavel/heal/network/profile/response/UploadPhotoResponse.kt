/*
 * Holds an upload's message and an optional ResponseData payload, read from the keys message and
 * data.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadPhotoResponse(
    @Json(name = "message") val message: String?,
    @Json(name = "data") val data: ResponseData?,
)
