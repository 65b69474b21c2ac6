/*
 * Describes one township entry: an active value held as an Int, city and township strings, a
 * creation time, an id, and a price kept as a string, all nullable.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TownshipDataSource(
    @Json(name = "active")
    val active: Int?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "id")
    val id: Long?,
    @Json(name = "price")
    val price: String?,
    @Json(name = "township")
    val township: String?
)
