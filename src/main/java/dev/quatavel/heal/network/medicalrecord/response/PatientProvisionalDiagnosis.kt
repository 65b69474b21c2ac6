package dev.quatavel.heal.network.medicalrecord.response

import kb.JsonClass

/**
 * Every field is nullable, so any key may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class PatientProvisionalDiagnosis(
  @kb.Json(name = "EncodedBy")
  val encodedBy: String?,
  @kb.Json(name = "EncodedDate")
  val encodedDate: String?,
  @kb.Json(name = "ProvisionalDiagnosis")
  val provisionalDiagnosis: String?,
)
