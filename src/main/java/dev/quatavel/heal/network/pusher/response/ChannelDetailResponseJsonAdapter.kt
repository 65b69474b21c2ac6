/*
 * Converts ChannelDetailResponse to and from JSON. The constructor looks up the delegate adapters
 * from Moshi once. fromJson accepts keys in any order, passes each value to its delegate, skips
 * unknown keys, and then builds the object. toJson always writes "data" before "message".
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "UNCHECKED_CAST",
  "RedundantVisibilityModifier",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "RemoveRedundantQualifierName",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
)
public class ChannelDetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChannelDetailResponse>() {
  /**
   * The order of these names sets the indexes used in fromJson: "data" is 0 and "message" is 1. If
   * you reorder them, change the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

  private val nullableDataAdapter: JsonAdapter<ChannelDetailResponse.Data?> =
      moshi.adapter(ChannelDetailResponse.Data::class.java, emptySet(), "data")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toJson(writer: JsonWriter, value_: ChannelDetailResponse?) {
    // A null root value throws here instead of writing JSON null; callers who need null support
    // must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ChannelDetailResponse {
    // Both locals start as null so that a key missing from the JSON can be detected after the
    // loop.
    var data: ChannelDetailResponse.Data? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableDataAdapter.fromJson(reader)
        // An explicit JSON null for "message" fails at once here. A missing "message" key is
        // caught only after the object has been read.
        1 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested objects or arrays, so the
          // reader stays positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"message":"ok"} gives data = null and message "ok", while {"data":{}} throws a
    // missing-property error for "message".
    return ChannelDetailResponse(
        data = data,
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ChannelDetailResponse").append(')') }
}
