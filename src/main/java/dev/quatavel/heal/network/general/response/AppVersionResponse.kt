/*
 * Holds an app version record. Every field is nullable with a null default, so any key may be
 * missing, and the snake_case keys map to camelCase properties.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersionResponse(
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "is_force_update")
    val isForceUpdate: Int? = null,
    @Json(name = "platform")
    val platform: String? = null,
    @Json(name = "version_code")
    val versionCode: Int? = null,
    @Json(name = "version_name")
    val versionName: String? = null
)
