/*
 * One page of categories. Every field is non-null, so its adapter rejects a response that lacks
 * any of the four keys.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryInfoData(
    @Json(name = "current_page")
    val currentPage: Int,
    @Json(name = "data")
    val dataList: List<Category>,
    @Json(name = "per_page")
    val perPage: String,
    @Json(name = "total")
    val total: Int
)
