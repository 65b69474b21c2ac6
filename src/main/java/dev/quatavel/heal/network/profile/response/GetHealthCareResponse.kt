/*
 * Holds a health-care reply as a nullable message plus a nullable list of HealthCareInfoData
 * entries.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetHealthCareResponse(
    @Json(name = "message") val message: String?,
    @Json(name = "data") val data: List<HealthCareInfoData>?
)
