/*
 * Reads and writes GetHealthCareResponse with Moshi, pairing the "message" string with the "data"
 * array. The list adapter is requested once as a parameterized List<HealthCareInfoData>, so each
 * element goes through the adapter Moshi resolves for HealthCareInfoData. Unknown keys are skipped
 * during reading, and writing emits message before data.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetHealthCareResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetHealthCareResponse>() {
  /**
   * Index 0 is message and index 1 is data; the when branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * A missing "data" key leaves data null, while an empty JSON array gives an empty list, so
   * callers must handle both cases.
   */
  private val healthCareInfoListAdapter: JsonAdapter<List<HealthCareInfoData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HealthCareInfoData::class.java),
      emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(${"GetHealthCareResponse"})"

  /**
   * A repeated key keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): GetHealthCareResponse {
    var message: String? = null
    var data: List<HealthCareInfoData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader)
        1 -> data = healthCareInfoListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetHealthCareResponse(
        message = message,
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value: GetHealthCareResponse?) {
    if (value == null) {
      // Refuses a null response rather than writing JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    healthCareInfoListAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
