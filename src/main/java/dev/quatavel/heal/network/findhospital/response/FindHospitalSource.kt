/*
 * Holds one facility record read from JSON. Each snake_case key maps to a nullable property, so a
 * missing or null key leaves that property null. Coordinates are strings, and ids are Long except
 * emr_id, which is Int.
 */
package dev.quatavel.heal.network.findhospital.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter on, Moshi finds FindHospitalSourceJsonAdapter by name, so these parameter
 * names must keep matching the named arguments that adapter passes.
 */
@JsonClass(generateAdapter = true)
data class FindHospitalSource(
    @Json(name = "address")
    val address: String?,
    @Json(name = "address_mm")
    val addressMm: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "emr_id")
    val emrId: Int?,
    @Json(name = "facility_type")
    val facilityType: String?,
    @Json(name = "facility_type_id")
    val facilityTypeId: Long?,
    @Json(name = "id")
    val id: Long?,
    @Json(name = "latitude")
    val latitude: String?,
    @Json(name = "location")
    val location: String?,
    @Json(name = "longitude")
    val longitude: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "name_mm")
    val nameMm: String?,
    @Json(name = "phone")
    val phone: String?,
    @Json(name = "photo")
    val photo: String?,
    @Json(name = "website")
    val website: String?
)
