/*
 * Wraps an optional User under the JSON key user.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserData(
    @Json(name = "user") val user: User?,
)
