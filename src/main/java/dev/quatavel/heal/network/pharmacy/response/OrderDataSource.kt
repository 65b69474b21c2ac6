/*
 * Describes one pharmacy order as it appears in JSON. Each @Json name is the key
 * OrderDataSourceJsonAdapter reads and writes, and every property is nullable, so any key may be
 * absent.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * township nests a whole TownshipDataSource object next to the plain townshipId number.
 */
@JsonClass(generateAdapter = true)
data class OrderDataSource(
  @Json(name = "address")
  val address: String?,
  @Json(name = "city_id")
  val cityId: Long?,
  @Json(name = "created_at")
  val createdAt: String?,
  @Json(name = "id")
  val id: Long?,
  @Json(name = "order_id")
  val orderId: String?,
  @Json(name = "order_type")
  val orderType: String?,
  @Json(name = "pharmacy_id")
  val pharmacyId: String?,
  @Json(name = "prescribed_by")
  val prescribedBy: String?,
  @Json(name = "status")
  val status: String?,
  @Json(name = "total_amount")
  val totalAmount: String?,
  @Json(name = "township_id")
  val townshipId: Long?,
  @Json(name = "township")
  val township: TownshipDataSource?
)
