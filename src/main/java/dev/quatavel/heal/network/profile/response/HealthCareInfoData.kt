/*
 * Holds one health-care entry with name, data, unit and abnormal fields, all nullable strings read
 * by JSON name.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthCareInfoData(
    @Json(name = "name") val name: String?,
    @Json(name = "data") val data: String?,
    @Json(name = "unit") val unit: String?,
    @Json(name = "abnormal") val abnormal: String?,
)
