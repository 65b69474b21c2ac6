/*
 * Response body with a nullable Boolean under "data" and a nullable "message" string.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivatePackageResponse(
    @Json(name = "data")
    val `data`: Boolean?,
    @Json(name = "message")
    val message: String?
)
