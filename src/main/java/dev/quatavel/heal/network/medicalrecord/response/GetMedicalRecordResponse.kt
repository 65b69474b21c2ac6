/*
 * Models a medical record list reply, mapping the JSON key "data" to medicalRecords beside an
 * optional message.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMedicalRecordResponse(
    @Json(name = "message") val message: String?,
    @Json(name = "data") val medicalRecords: List<MedicalRecordDataSource>?,
)
