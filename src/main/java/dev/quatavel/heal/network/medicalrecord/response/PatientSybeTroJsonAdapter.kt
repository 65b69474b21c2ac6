/*
 * Maps PatientSybeTro to and from a JSON object with Moshi's streaming reader and writer. A single
 * String adapter, taken from the constructor's Moshi, handles all three fields. fromJson accepts
 * keys in any order and skips unknown ones, while toJson emits EncodedDate, EnteredBy and SybeTro
 * in that sequence.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PatientSybeTroJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PatientSybeTro>() {
  /**
   * selectName returns 0, 1 or 2 according to position in this list, and fromJson's when branches
   * rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("EncodedDate", "EnteredBy",
      "SybeTro")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "encodedDate")

  override fun toString(): String = "GeneratedJsonAdapter(PatientSybeTro)"

  override fun fromJson(reader: JsonReader): PatientSybeTro {
    var encodedDate: String? = null
    var enteredBy: String? = null
    var sybeTro: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> encodedDate = stringAdapter.fromJson(reader)
        1 -> enteredBy = stringAdapter.fromJson(reader)
        2 -> sybeTro = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject expects the reader to be at the closing brace, and the hasNext loop ensures this
    // by consuming every entry first.
    reader.endObject()
    return PatientSybeTro(
        encodedDate = encodedDate,
        enteredBy = enteredBy,
        sybeTro = sybeTro
    )
  }

  override fun toJson(writer: JsonWriter, value: PatientSybeTro?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EncodedDate")
    stringAdapter.toJson(writer, value.encodedDate)
    writer.name("EnteredBy")
    stringAdapter.toJson(writer, value.enteredBy)
    writer.name("SybeTro")
    stringAdapter.toJson(writer, value.sybeTro)
    writer.endObject()
  }
}
