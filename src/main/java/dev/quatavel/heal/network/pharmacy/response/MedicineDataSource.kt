/*
 * Holds one medicine entry from JSON, mapping capitalised keys and "is_checked" to nullable
 * properties.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a missing key leaves it null. Amount, price and quantity are kept
 * as strings, so any arithmetic must parse them first.
 */
@JsonClass(generateAdapter = true)
data class MedicineDataSource(
        @Json(name = "DrugName")
        val drugName: String?,
        @Json(name = "is_checked")
        val isChecked: Boolean?,
        @Json(name = "NetAmount")
        val netAmount: String?,
        @Json(name = "PrescriptionDateTime")
        val prescriptionDateTime: String?,
        @Json(name = "PrescriptionNo")
        val prescriptionNo: String?,
        @Json(name = "Qty")
        val qty: String?,
        @Json(name = "Schedule")
        val schedule: String?,
        @Json(name = "SellPrice")
        val sellPrice: String?,
        @Json(name = "UOM")
        val uOM: String?
)
