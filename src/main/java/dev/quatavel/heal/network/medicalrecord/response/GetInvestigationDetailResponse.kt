/*
 * Models the reply for one investigation's detail: an optional
 * PatientDiagnosticDetailDataInfoSource under "data" and an optional message.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetInvestigationDetailResponse(
    @Json(name = "data") val data: PatientDiagnosticDetailDataInfoSource?,
    @Json(name = "message") val message: String?,
)
