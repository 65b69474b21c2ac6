/*
 * Holds a list of strings and a message, and each defaults to empty when the JSON omits it.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NationalityResponse(
    @Json(name = "data") val data: List<String> = emptyList(),
    @Json(name = "message") val message: String = ""
) {
}
