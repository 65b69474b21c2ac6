/*
 * Holds a list of countries and a message; missing keys default to an empty list and an empty
 * string.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryResponse(
    @Json(name = "data") val data: List<CountryData> = listOf(),
    @Json(name = "message") val message: String = ""
)
