/*
 * Holds one page of pharmacy history results: a page number, the page items, the page size as a
 * string and a total count, each possibly absent.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PharmacyInfoDataSource(
    @Json(name = "current_page")
    val currentPage: Int?,
    @Json(name = "data")
    val `data`: List<PharmacyHistoryDataSource>?,
    @Json(name = "per_page")
    val perPage: String?,
    @Json(name = "total")
    val total: Int?
)
