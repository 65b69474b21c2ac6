/*
 * Holds a JSON reply that has a nullable CityInfoSource under "data" and a nullable "message"
 * string.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCityResponse(
        @Json(name = "data")
        val data: CityInfoSource?,
        @Json(name = "message")
        val message: String?
)
