/*
 * Describes a health-news response with an optional data object holding a URL and an optional
 * message, all nullable.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthNewsResponse(
    @Json(name = "data")
    val data: Data?,
    @Json(name = "message")
    val message: String?
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "url")
        val url: String?
    )
}
