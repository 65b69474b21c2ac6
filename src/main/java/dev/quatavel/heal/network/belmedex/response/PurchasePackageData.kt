/*
 * Describes one package sale as received in JSON. Each property is read from the snake_case key
 * named in its @Json annotation, and every property is nullable, so a missing or null key gives
 * null. amount is a Double while price is a String. corporatePackageSaleId is typed Any?, so any
 * JSON value type is accepted for it.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchasePackageData(
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "expired_date")
    val expiredDate: String?,
    @Json(name = "gender")
    val gender: String?,
    @Json(name = "id")
    val id: Long?,
    @Json(name = "id_number")
    val idNumber: String?,
    @Json(name = "is_corporate_sale")
    val isCorporateSale: Int?,
    @Json(name = "level")
    val level: String?,
    @Json(name = "package_id")
    val packageId: String?,
    @Json(name = "package_name")
    val packageName: String?,
    @Json(name = "patient_id")
    val patientId: String?,
    @Json(name = "patient_name")
    val patientName: String?,
    @Json(name = "patient_type")
    val patientType: String?,
    @Json(name = "price")
    val price: String?,
    @Json(name = "sale_date")
    val saleDate: String?,
    @Json(name = "amount")
    val amount: Double?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "corporate_package_sale_id")
    val corporatePackageSaleId: Any?,
)
