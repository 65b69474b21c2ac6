/*
 * User details attached to a search result: seven nullable strings mapped to snake_case JSON
 * names, including mobile contact fields. None of them has a default, so every constructor call
 * must pass all seven.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchUser(
    @Json(name = "username") val username: String?,
    @Json(name = "name")         val name: String?,
    @Json(name = "name_mm")      val nameMM: String?,
    @Json(name = "title")        val title: String?,
    @Json(name = "email")        val email: String?,
    @Json(name = "mobile_country_code") val mobileCountryCode: String?,
    @Json(name = "mobile_number")        val mobileNumber: String?
)
