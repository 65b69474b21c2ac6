/*
 * Holds a smaller facility record with ten nullable properties bound to JSON keys by @Json, read
 * or written by FacilitySourceJsonAdapter; it lacks the _mm, latitude, longitude, emr_id and
 * bank_id fields of Facility.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacilitySource(
    @Json(name = "id") val id: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "location") val location: String?,
    @Json(name = "website") val website: String?,
    @Json(name = "facility_type_id") val facilityTypeId: Long?,
    @Json(name = "facility_type") val facilityType: String?,
    @Json(name = "photo") val photo: String?,
)
