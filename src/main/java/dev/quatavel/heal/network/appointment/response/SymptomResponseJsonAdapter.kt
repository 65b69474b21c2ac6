/*
 * Outermost adapter of the symptom response. It reads the "message" string itself and hands the
 * "data" object to the SymptomData adapter, which then reads the list and each symptom. Keys may
 * come in any order and unknown ones are skipped. toJson writes data, then message.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SymptomResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SymptomResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

  /**
   * Fetched once at construction, so the nested adapter chain is looked up before any parsing
   * starts, not on each call.
   */
  private val symptomDataAdapter: JsonAdapter<SymptomData?> =
      moshi.adapter(SymptomData::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SymptomResponse").append(')') }

  override fun fromJson(reader: JsonReader): SymptomResponse {
    var data: SymptomData? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = symptomDataAdapter.fromJson(reader)
        1 -> message = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SymptomResponse(
        data = data,
        message = message,
    )
  }

  /**
   * A null response throws instead of producing JSON null. nullSafe() is the way to allow null
   * output.
   */
  override fun toJson(writer: JsonWriter, value: SymptomResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    symptomDataAdapter.toJson(writer, value.data)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
