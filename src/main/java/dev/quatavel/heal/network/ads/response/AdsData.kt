/*
 * One ad record as it appears in the JSON. Snake_case keys map through @Json, and every field is
 * nullable, so any absent key simply reads as null.
 */
package dev.quatavel.heal.network.ads.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsData(
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "id")
    val id: Long?,
    @Json(name = "photo")
    val photo: String?,
    @Json(name = "priority")
    val priority: String?,
    @Json(name = "space")
    val space: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "type_module_id")
    val typeModuleId: String?
)
