/*
 * Holds one page of symptoms. The JSON "data" array maps to symptoms, alongside the current_page,
 * per_page and total counts.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SymptomData(
    @Json(name = "current_page") val currentPage: Int?,
    @Json(name = "data") val symptoms: List<Symptom>?,
    @Json(name = "per_page") val perPage: Int?,
    @Json(name = "total") val total: Int?
)
