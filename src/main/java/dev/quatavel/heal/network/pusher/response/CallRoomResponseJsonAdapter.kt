/*
 * Reads and writes a CallRoomResponse as a JSON object with a single optional "message" key.
 * fromJson ignores other keys and gives a null message when the key is missing or null. toJson
 * always names the key and refuses a null response.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

public class CallRoomResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CallRoomResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = "GeneratedJsonAdapter(CallRoomResponse)"

  override fun fromJson(reader: JsonReader): CallRoomResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values. For example, {"ok":true} gives a
          // response whose message is null.
          reader.skipName()
          reader.skipValue()
        }
        // If "message" appears twice, the later value is kept.
        0 -> message = messageAdapter.fromJson(reader)
        else -> Unit
      }
    }
    reader.endObject()
    return CallRoomResponse(
        message = message,
    )
  }

  override fun toJson(writer: JsonWriter, value_: CallRoomResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
