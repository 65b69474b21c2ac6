/*
 * Wraps a list of townships and a message, both empty by default when their keys are missing.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TownshipResponse(
    @Json(name = "data")
    val `data`: List<TownshipData> = listOf(),
    @Json(name = "message")
    val message: String = "",
)
