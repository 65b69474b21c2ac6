package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The referred patient: the avatar and the user account whose name is shown. Both are required.
 */
@JsonClass(generateAdapter = true)
data class Referee(
    @Json(name = "avatar")
    val avatar: String,
    @Json(name = "user")
    val user: User,
)
