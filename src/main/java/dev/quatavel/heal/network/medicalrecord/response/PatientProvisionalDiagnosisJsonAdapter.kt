/*
 * Reads and writes a PatientProvisionalDiagnosis as a JSON object with three nullable string keys,
 * using one shared string adapter for all of them. The key list in options must stay in step with
 * the branch numbers in fromJson and with the names written in toJson.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class PatientProvisionalDiagnosisJsonAdapter(moshi: Moshi) : JsonAdapter<PatientProvisionalDiagnosis>() {
  /**
   * Indexes 0, 1 and 2 here select the encodedBy, encodedDate and provisionalDiagnosis branches in
   * fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("EncodedBy", "EncodedDate", "ProvisionalDiagnosis")

  private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
      moshi.adapter(String::class.java, emptySet(), "encodedBy")

  /**
   * A null value throws instead of being written as JSON null. All three names are always written,
   * and null property values follow the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PatientProvisionalDiagnosis?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EncodedBy")
    nullableStringAdapter.toJson(writer, value_.encodedBy)
    writer.name("EncodedDate")
    nullableStringAdapter.toJson(writer, value_.encodedDate)
    writer.name("ProvisionalDiagnosis")
    nullableStringAdapter.toJson(writer, value_.provisionalDiagnosis)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PatientProvisionalDiagnosis {
    reader.beginObject()
    var encodedBy: kotlin.String? = null
    var encodedDate: kotlin.String? = null
    var provisionalDiagnosis: kotlin.String? = null
    // Absent keys leave their fields null, so {} decodes to an object whose three properties are
    // all null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> encodedBy = nullableStringAdapter.fromJson(reader)
        1 -> encodedDate = nullableStringAdapter.fromJson(reader)
        2 -> provisionalDiagnosis = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatientProvisionalDiagnosis(
        encodedBy = encodedBy,
        encodedDate = encodedDate,
        provisionalDiagnosis = provisionalDiagnosis
    )
  }

  override fun toString(): kotlin.String = "GeneratedJsonAdapter(PatientProvisionalDiagnosis)"
}
