/*
 * Holds states and a message, which default to an empty list and an empty string when absent.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StateResponse(
    @Json(name = "data") val data: List<StateData> = emptyList(),
    @Json(name = "message") val message: String = ""
)
