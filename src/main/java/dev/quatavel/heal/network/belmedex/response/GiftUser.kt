/*
 * Holds a gift user's profile; id and title are non-null and must come from the JSON, while the
 * avatar, phone and name fields may be absent or null.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftUser(
    @Json(name = "avatar")
    val avatar: String?,
    @Json(name = "id")
    val id: Long,
    @Json(name = "mobile_country_code")
    val mobileCountryCode: String?,
    @Json(name = "mobile_number")
    val mobileNumber: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "name_mm")
    val nameMm: String?,
    @Json(name = "title")
    val title: String,
)
