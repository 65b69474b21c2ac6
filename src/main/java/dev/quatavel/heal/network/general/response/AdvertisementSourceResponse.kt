/*
 * Advertisement record decoded from JSON in which every property is nullable and has no default,
 * so any field the server omits or sends as null becomes null.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertisementSourceResponse(
    @Json(name = "id") val id: Long?,
    @Json(name = "title") val title: String?,
    @Json(name = "space") val space: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "type_module_id") val typeModuleId: String?,
    @Json(name = "priority") val priority: Int?,
    @Json(name = "status") val status: String?,
    @Json(name = "photo") val photo: String?
)
