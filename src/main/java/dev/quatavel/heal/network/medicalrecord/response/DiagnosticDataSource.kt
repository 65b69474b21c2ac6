/*
 * Holds one diagnostic entry as read from JSON. Every property is nullable, so any key may be
 * missing or null without failing the parse, and @JsonClass makes Moshi use
 * DiagnosticDataSourceJsonAdapter for this type.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiagnosticDataSource(
  @Json(name = "AccessionNo") val accessionNo: Int?,
  @Json(name = "DepartmentId") val departmentId: Int?,
  @Json(name = "DiagSampleId") val diagSampleId: Int?,
  @Json(name = "EncodedDate") val encodedDate: String?,
  @Json(name = "LabNo") val labNo: Int?,
  @Json(name = "OPIP") val oPIP: String?,
  @Json(name = "ServiceId") val serviceId: Int?,
  @Json(name = "ServiceName") val serviceName: String?,
  @Json(name = "StationId") val stationId: Int?,
  @Json(name = "Status") val status: String?,
) {
}
