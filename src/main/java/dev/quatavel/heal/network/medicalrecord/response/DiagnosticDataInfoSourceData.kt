/*
 * Wraps the DiagnosticInfoArray key as a nullable list of DiagnosticDataSource items.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiagnosticDataInfoSourceData(

    @Json(name = "DiagnosticInfoArray")
    val diagnosticInfoArray: List<DiagnosticDataSource>?,
)
