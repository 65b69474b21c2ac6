/*
 * Converts a GetBelmeDexResponse to and from a JSON object with the keys "data" and "message",
 * both of which must be present and non-null when reading. Reading walks the object's names, fills
 * local variables, skips unknown keys, and builds the response only after the closing brace. A
 * missing key is therefore reported as a missing property, and an explicit null as an unexpected
 * null.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetBelmeDexResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetBelmeDexResponse>() {
  /**
   * Index order here is what selectName returns, so it must match the when branches 0 and 1 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

  private val dataAdapter: JsonAdapter<BelmeDexInfoData> = moshi.adapter(BelmeDexInfoData::class.java,
      emptySet(), "data")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toJson(writer: JsonWriter, value: GetBelmeDexResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): GetBelmeDexResponse {
    var data_: BelmeDexInfoData? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        1 -> {
          message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetBelmeDexResponse(
      data = data_ ?: throw Util.missingProperty("data_", "data", reader),
      message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetBelmeDexResponse").append(')') }
}
