/*
 * Wraps a doctor detail payload of type DoctorDetailDataSource with a message; both may be absent.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDoctorDetailResponse(
    @Json(name = "data") val data: DoctorDetailDataSource?,
    @Json(name = "message") val message: String?,
)
