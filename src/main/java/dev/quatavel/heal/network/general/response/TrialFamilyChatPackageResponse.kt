/*
 * Holds a nullable boolean result and message, each null when its key is absent.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrialFamilyChatPackageResponse(
    @Json(name = "data")
    val `data`: Boolean? = null,
    @Json(name = "message")
    val message: String? = null,
)
