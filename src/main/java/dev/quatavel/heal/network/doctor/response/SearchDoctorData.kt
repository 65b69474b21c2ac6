/*
 * Holds one page of doctor search results: page number, page size, total count and the doctors;
 * absent fields become zero or an empty list.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchDoctorData(
    @Json(name = "current_page")
    val currentPage: Int = 0,
    @Json(name = "data")
    val data: List<SearchDoctor> = listOf(),
    @Json(name = "per_page")
    val perPage: Int = 0,
    @Json(name = "total")
    val total: Int = 0
)
