/*
 * Describes one category as it appears inside CategoryInfoData's list. Every field is nullable, so
 * incomplete JSON objects still parse.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "active")
    val active: Int?,
    @Json(name = "id")
    val id: Long?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "name_mm")
    val nameMm: String?,
    @Json(name = "type")
    val type: String?
)
