/*
 * Holds one state record whose five fields are all required and have no defaults, so every JSON
 * key must be present.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StateData(
    @Json(name = "id") val id: Long,
    @Json(name = "emr_id") val emrId: Int,
    @Json(name = "name") val name: String,
    @Json(name = "parent_id") val parentId: Int,
    @Json(name = "type") val type: String
)
