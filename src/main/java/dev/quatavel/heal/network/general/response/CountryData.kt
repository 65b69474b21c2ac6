/*
 * Holds one country record; all five properties are non-null with no defaults, so each JSON key is
 * required.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryData(
    @Json(name = "id") val id: Long,
    @Json(name = "emr_id") val emrId: Int,
    @Json(name = "name") val name: String,
    @Json(name = "parent_id") val parentId: Int,
    @Json(name = "type") val type: String
)
