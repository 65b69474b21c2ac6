/*
 * Holds one order record read from JSON. Ids are kept as strings except the numeric id, and the
 * total amount is a Double. Every property is nullable, so absent keys give null.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePharmacyDataSource(
    @Json(name = "address") val address: String?,
    @Json(name = "city_id") val cityId: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "id") val id: Long?,
    @Json(name = "order_id") val orderId: String?,
    @Json(name = "order_type") val orderType: String?,
    @Json(name = "pharmacy_id") val pharmacyId: String?,
    @Json(name = "prescribed_by") val prescribedBy: String?,
    @Json(name = "total_amount") val totalAmount: Double?,
    @Json(name = "township_id") val townshipId: String?
)
