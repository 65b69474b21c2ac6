/*
 * Holds one page of cities from JSON: the current page number, the city list, the per_page value
 * as a string, and a total count.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityInfoSource(
    @Json(name = "current_page") val currentPage: Int?,
    @Json(name = "data") val data: List<CityDataSource>?,
    @Json(name = "per_page") val perPage: String?,
    @Json(name = "total") val total: Int?
)
