/*
 * Reads and writes TimeslotLabelResponse, whose two fields may both be null. A single nullable
 * String adapter serves both keys, so neither a null nor a missing key raises an error: absent
 * keys stay null, and toJson passes null values straight to the writer.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimeslotLabelResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimeslotLabelResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toJson(writer: JsonWriter, value: TimeslotLabelResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    stringAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): TimeslotLabelResponse {
    var message: String? = null
    var data: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the other adapters here, a null result is kept, since message is nullable.
        0 -> message = stringAdapter.fromJson(reader)
        1 -> data = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} yields message = null and data = null rather than failing.
    return TimeslotLabelResponse(
        message = message,
        data = data
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(TimeslotLabelResponse)"
}
