/*
 * Converts DataEmptyResponse to and from a JSON object with a single message key. The string value
 * is handled by the String adapter obtained from Moshi. Keys other than message are ignored when
 * reading.
 */
package dev.quatavel.heal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DataEmptyResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DataEmptyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "errorMessage")

  override fun toJson(writer: JsonWriter, value: DataEmptyResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DataEmptyResponse {
    // A missing message key leaves errorMessage null, so an empty object {} yields
    // DataEmptyResponse(null).
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 means message. Any other key gives -1,
      // and both its name and value are skipped so the reader stays positioned on the next key.
      when (reader.selectName(options)) {
        0 -> errorMessage = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DataEmptyResponse(
        errorMessage = errorMessage
    )
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DataEmptyResponse").append(')')
    }
}
