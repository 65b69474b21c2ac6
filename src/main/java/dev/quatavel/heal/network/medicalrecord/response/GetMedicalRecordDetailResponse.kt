/*
 * Models a medical record detail reply: one optional MedicalRecordDetailDataSource under "data",
 * plus an optional message string.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMedicalRecordDetailResponse(
    @Json(name = "data") val data: MedicalRecordDetailDataSource?,
    @Json(name = "message") val message: String?,
)
