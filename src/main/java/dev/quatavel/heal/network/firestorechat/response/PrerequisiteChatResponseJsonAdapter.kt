/*
 * Reads and writes the two-key envelope around PrerequisiteChat, passing the nested data object to
 * whichever adapter Moshi resolves for that type. Both properties start as null and are set only
 * when their key is read.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrerequisiteChatResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrerequisiteChatResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Resolved once in the constructor, so the nested adapter is looked up a single time and reused
   * for every read and write.
   */
  private val chatAdapter: JsonAdapter<PrerequisiteChat?> =
      moshi.adapter(PrerequisiteChat::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): PrerequisiteChatResponse {
    var message: String? = null
    var `data`: PrerequisiteChat? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader)
        // The whole nested object is handed to chatAdapter, which consumes it up to its closing
        // brace before the loop reads the next key.
        1 -> `data` = chatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PrerequisiteChatResponse(
        message = message,
        data = `data`
    )
  }

  override fun toJson(writer: JsonWriter, value: PrerequisiteChatResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    chatAdapter.toJson(writer, value.`data`)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("PrerequisiteChatResponse").append(')')
  }
}
