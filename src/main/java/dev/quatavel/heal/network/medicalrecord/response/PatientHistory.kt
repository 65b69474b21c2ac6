/*
 * Holds three nullable strings bound by @Json to the keys EncodedBy, EncodedDate and History.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatientHistory(
    @Json(name = "EncodedBy")
    val encodedBy: String?,
    @Json(name = "EncodedDate")
    val encodedDate: String?,
    @Json(name = "History")
    val history: String?
)
