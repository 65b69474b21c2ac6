/*
 * Holds one contact phone entry; all three properties are nullable, so absent or null JSON keys
 * become null.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactPhone(
    @Json(name = "description") val description: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "value") val value: String?
)
