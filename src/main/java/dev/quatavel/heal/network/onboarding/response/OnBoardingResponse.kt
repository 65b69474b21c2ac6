/*
 * Holds one onboarding item from the network as three nullable strings keyed title, description
 * and url.
 */
package dev.quatavel.heal.network.onboarding.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnBoardingResponse(
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "url") val url: String?,
)
