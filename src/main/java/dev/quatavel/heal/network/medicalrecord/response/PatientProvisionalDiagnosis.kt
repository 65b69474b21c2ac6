/*
 * Holds one provisional diagnosis entry as three nullable strings, read from the JSON keys
 * EncodedBy, EncodedDate and ProvisionalDiagnosis.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatientProvisionalDiagnosis(
  @com.squareup.moshi.Json(name = "EncodedBy")
  val encodedBy: String?,
  @com.squareup.moshi.Json(name = "EncodedDate")
  val encodedDate: String?,
  @com.squareup.moshi.Json(name = "ProvisionalDiagnosis")
  val provisionalDiagnosis: String?,
)
