/*
 * Holds one city record read from JSON; all three properties are nullable, so missing keys become
 * null.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityDataSource(
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "delivery_city") val deliveryCity: String?,
    @Json(name = "id") val id: Long?
)
