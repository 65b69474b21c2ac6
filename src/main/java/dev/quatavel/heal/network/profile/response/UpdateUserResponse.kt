/*
 * Wraps a response message and an optional updated user under the keys message and data.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserResponse(
    @Json(name = "message") val message: String?,
    @Json(name = "data") val data: UpdateUser?,
)
