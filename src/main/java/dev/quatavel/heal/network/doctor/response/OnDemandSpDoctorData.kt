/*
 * Holds one page of on-demand doctors from a paged reply; every field has a default, so a partial
 * or empty object still maps.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnDemandSpDoctorData(
    @Json(name = "current_page") val currentPage: Int = 0,
    @Json(name = "per_page") val perPage: Int = 0,
    @Json(name = "total") val total: Int = 0,
    @Json(name = "data") val data: List<OnDemandSpDoctor> = emptyList(),
)
