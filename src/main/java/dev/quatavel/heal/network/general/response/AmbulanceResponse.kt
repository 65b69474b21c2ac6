/*
 * Ambulance lookup response holding a message and a list of facility entries. Every property, in
 * the wrapper and in the nested Data entries, defaults to null, so a key the server leaves out is
 * filled through Kotlin's default arguments.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmbulanceResponse(
    @Json(name= "data")
    val `data`: List<Data?>? = null,
    @Json(name= "message")
    val message: String? = null
) {
    /**
     * Coordinates are carried as strings, not numbers, so any numeric use needs parsing and must
     * cope with null or malformed text.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name= "address")
        val address: String? = null,
        @Json(name= "address_mm")
        val addressMm: String? = null,
        @Json(name= "ambulance_phone")
        val ambulancePhone: String? = null,
        @Json(name= "branch_name")
        val branchName: String? = null,
        @Json(name= "branch_name_mm")
        val branchNameMm: String? = null,
        @Json(name= "facility_type")
        val facilityType: String? = null,
        @Json(name= "latitude")
        val latitude: String? = null,
        @Json(name= "location")
        val location: String? = null,
        @Json(name= "longitude")
        val longitude: String? = null,
        @Json(name= "name")
        val name: String? = null,
        @Json(name= "name_mm")
        val nameMm: String? = null,
        @Json(name= "photo")
        val photo: String? = null
    )
}
