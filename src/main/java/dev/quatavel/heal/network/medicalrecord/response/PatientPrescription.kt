/*
 * Holds ten nullable strings bound to PascalCase JSON keys; IndentNo, ItemId and the date fields
 * are also kept as text. generateAdapter = true asks Moshi's code generator to produce an adapter
 * for this class.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatientPrescription(
    @Json(name = "Duration")
    val duration: String?,
    @Json(name = "GenericName")
    val genericName: String?,
    @Json(name = "IndentBy")
    val indentBy: String?,
    @Json(name = "IndentDate")
    val indentDate: String?,
    @Json(name = "IndentNo")
    val indentNo: String?,
    @Json(name = "IndentType")
    val indentType: String?,
    @Json(name = "ItemId")
    val itemId: String?,
    @Json(name = "ItemName")
    val itemName: String?,
    @Json(name = "PrescriptionDetails")
    val prescriptionDetails: String?,
    @Json(name = "StartDate")
    val startDate: String?
)
