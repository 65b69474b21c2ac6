/*
 * Holds one township record decoded from JSON; each property is required and bound to its
 * snake_case key.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TownshipData(
    @Json(name = "id")
    val id: Long,
    @Json(name = "emr_id")
    val emrId: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "parent_id")
    val parentId: Int,
    @Json(name = "type")
    val type: String,
)
