/*
 * Holds three nullable strings bound by @Json to the keys EncodedDate, EnteredBy and SybeTro.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatientSybeTro(
    @Json(name = "EncodedDate")
    val encodedDate: String?,
    @Json(name = "EnteredBy")
    val enteredBy: String?,
    @Json(name = "SybeTro")
    val sybeTro: String?
)
