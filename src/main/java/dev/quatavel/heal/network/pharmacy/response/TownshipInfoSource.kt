/*
 * One page of township results: a page number, TownshipDataSource items, the page size as a string
 * and a total, all nullable.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TownshipInfoSource(
    @Json(name = "current_page")
    val currentPage: Int?,
    @Json(name = "data")
    val `data`: List<TownshipDataSource>?,
    @Json(name = "per_page")
    val perPage: String?,
    @Json(name = "total")
    val total: Int?
)
