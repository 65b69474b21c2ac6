/*
 * Top-level search reply: message defaults to empty; data defaults to page 1 of size 10, with no
 * results and a total of 0.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchDoctorResponse(
    @Json(name = "message")
    val message: String = "",
    @Json(name = "data")
    val data: SearchDoctorData? = SearchDoctorData(1, listOf(), 10, 0)
)
