/*
 * Holds one facility record from the API response. A JSON key is bound to each property, and the
 * _mm fields pair with name, address and branch name.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so FacilityJsonAdapter can build an instance even when the payload
 * omits or nulls any key. Latitude and longitude stay as received text with no numeric conversion
 * here. Ids are Long, while emrId and bankId are Int.
 */
@JsonClass(generateAdapter = true)
data class Facility (
    @Json(name = "id")                val id                 : Long?,
    @Json(name = "name")              val name               : String?,
    @Json(name = "name_mm")           val nameMm             : String?,
    @Json(name = "facility_type_id")  val facilityTypeId     : Long?,
    @Json(name = "address")           val address            : String?,
    @Json(name = "address_mm")        val addressMm          : String?,
    @Json(name = "email")             val email              : String?,
    @Json(name = "website")           val website            : String?,
    @Json(name = "phone")             val phone              : String?,
    @Json(name = "location")          val location           : String?,
    @Json(name = "facility_type")     val facilityType       : String?,
    @Json(name = "photo")             val photo              : String?,
    @Json(name = "latitude")          val latitude           : String?,
    @Json(name = "longitude")         val longitude          : String?,
    @Json(name = "emr_id")            val emrId              : Int?,
    @Json(name = "bank_id")           val bankId             : Int?,
    @Json(name = "branch_name")       val branchName         : String?,
    @Json(name = "branch_name_mm")    val branchNameMm       : String?
)
