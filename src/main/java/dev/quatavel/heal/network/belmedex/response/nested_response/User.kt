/*
 * Plain record for a user read from and written to JSON, where only nameMM may be absent or null.
 */
package dev.quatavel.heal.network.belmedex.response.nested_response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    val id: Long, val title: String, val name: String, @Json(name = "name_mm") val nameMM: String?,
    @Json(name = "mobile_number") val phone: String,
    @Json(name = "mobile_country_code") val countryCode: String
)
