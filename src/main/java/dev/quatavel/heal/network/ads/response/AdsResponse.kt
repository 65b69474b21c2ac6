/*
 * Envelope for an ads list: an optional paged Data block plus a message. Inside Data, the list is
 * non-nullable and required.
 */
package dev.quatavel.heal.network.ads.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsResponse(
    @Json(name = "data")
    val data: Data?,
    @Json(name = "message")
    val message: String?
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "current_page")
        val currentPage: Int?,
        @Json(name = "data")
        val `data`: List<AdsData>
    )
}
