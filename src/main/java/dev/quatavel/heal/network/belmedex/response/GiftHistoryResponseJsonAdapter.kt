/*
 * Reads and writes GiftHistoryResponse JSON, where "data" is a required list of GiftHistoryData
 * and "message" is optional. The list adapter is resolved from a parameterized type built once per
 * adapter, and each element is decoded by whatever adapter Moshi supplies for GiftHistoryData.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import dev.quatavel.heal.network.belmedex.response.nested_response.GiftHistoryData
import java.lang.reflect.ParameterizedType

public class GiftHistoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GiftHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

  /**
   * Passing List<GiftHistoryData> as a runtime type keeps the element type, which a bare
   * List::class.java would lose.
   */
  private val type: ParameterizedType = Types.newParameterizedType(List::class.java,
      GiftHistoryData::class.java)

  private val dataAdapter: JsonAdapter<List<GiftHistoryData>> = moshi.adapter(type, emptySet(),
      "data")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toJson(writer: JsonWriter, value: GiftHistoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.`data`)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): GiftHistoryResponse {
    var `data`: List<GiftHistoryData>? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          `data` = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        // No null check here: an explicit null and a missing key both leave message as null, e.g.
        // {"data":[]} yields an empty list and a null message.
        1 -> message = messageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GiftHistoryResponse(
      `data` = `data` ?: throw Util.missingProperty("data_", "data", reader),
      message = message
    )
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GiftHistoryResponse").append(')') }
}
