/*
 * Converts ChatImageResponse to and from JSON with one string adapter. Neither field has a
 * default, so no mask or reflective constructor is needed, and absent keys simply stay null.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatImageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = "GeneratedJsonAdapter(ChatImageResponse)"

  override fun fromJson(reader: JsonReader): ChatImageResponse {
    var message: String? = null
    var data: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null and a missing key both leave the field null, and a repeated key keeps its
        // last value.
        0 -> message = stringAdapter.fromJson(reader)
        1 -> data = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ChatImageResponse(
        message = message,
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value: ChatImageResponse?) {
    // Throws for a null object; wrapping the adapter with nullSafe() allows one.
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
}
