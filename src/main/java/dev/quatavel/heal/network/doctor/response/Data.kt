/*
 * One JSON page of DoctorSpeciality items with page number, size and total; missing fields default
 * to zero or an empty list.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "current_page") val currentPage: Int = 0,
    @Json(name = "per_page") val perPage: Int = 0,
    @Json(name = "total") val total: Int = 0,
    @Json(name = "data") val `data`: List<DoctorSpeciality> = listOf()
)
