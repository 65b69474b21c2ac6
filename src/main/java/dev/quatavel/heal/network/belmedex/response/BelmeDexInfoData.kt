/*
 * Holds one page of BelmeDexData items with its page number, page size and total count.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BelmeDexInfoData(
    @Json(name = "current_page")
    val currentPage: Int,
    @Json(name = "data")
    val dataList: List<BelmeDexData>,
    @Json(name = "per_page")
    val perPage: Int,
    @Json(name = "total")
    val total: Int
)
