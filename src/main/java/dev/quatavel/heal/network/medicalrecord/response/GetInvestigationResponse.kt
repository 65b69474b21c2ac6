/*
 * Models an investigation reply whose "data" key holds one optional DiagnosticDataInfoSourceData,
 * alongside an optional message.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetInvestigationResponse(
    @Json(name = "data") val data: DiagnosticDataInfoSourceData?,
    @Json(name = "message") val message: String?,
)
