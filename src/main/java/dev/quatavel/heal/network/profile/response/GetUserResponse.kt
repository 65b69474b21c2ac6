/*
 * Holds a user reply: a nullable message and nullable UserData, read by JSON name.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserResponse(
    @Json(name = "message") val message : String?,
    @Json(name = "data") val data: UserData?
)
