/*
 * Wraps a list of CityData with a message; both fields have defaults, so either key may be absent.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityResponse(
    @Json(name = "data")
    val `data`: List<CityData> = emptyList(),
    @Json(name = "message")
    val message: String = ""
)
