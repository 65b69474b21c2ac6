/*
 * Reads and writes PatientHistory as a JSON object through Moshi's streaming reader and writer.
 * All three fields share a type, so one String adapter, fetched from the supplied Moshi at
 * construction, serves them all. fromJson collects values into locals before it builds the object,
 * and toJson writes EncodedBy, EncodedDate and History in that order.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PatientHistoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PatientHistory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("EncodedBy", "EncodedDate",
      "History")

  /**
   * The label encodedBy names only the first field, although the same adapter is reused for
   * encodedDate and history.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "encodedBy")

  override fun toString(): String = "GeneratedJsonAdapter(PatientHistory)"

  override fun fromJson(reader: JsonReader): PatientHistory {
    var encodedBy: String? = null
    var encodedDate: String? = null
    var history: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> encodedBy = stringAdapter.fromJson(reader)
        1 -> encodedDate = stringAdapter.fromJson(reader)
        2 -> history = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unrecognised key such as "Remarks" makes selectName return -1; its name, and then
          // its whole value, are skipped so the loop can go on to the next entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatientHistory(
        encodedBy = encodedBy,
        encodedDate = encodedDate,
        history = history
    )
  }

  override fun toJson(writer: JsonWriter, value: PatientHistory?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EncodedBy")
    stringAdapter.toJson(writer, value.encodedBy)
    writer.name("EncodedDate")
    stringAdapter.toJson(writer, value.encodedDate)
    writer.name("History")
    stringAdapter.toJson(writer, value.history)
    writer.endObject()
  }
}
