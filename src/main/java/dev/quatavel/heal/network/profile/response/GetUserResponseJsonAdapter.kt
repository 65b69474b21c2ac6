/*
 * Converts GetUserResponse to and from JSON, handing the nested "data" object to the UserData
 * adapter obtained from Moshi at construction. Reading accepts the two keys in any order and
 * ignores others, and writing emits message and then data.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetUserResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetUserResponse>() {
  /**
   * Positions 0 and 1 map to message and data in the when of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val userDataAdapter: JsonAdapter<UserData?> = moshi.adapter(UserData::class.java,
      emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(${"GetUserResponse"})"

  /**
   * If "data" is absent, the result carries a null UserData, so callers must check it before use.
   * A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): GetUserResponse {
    var message: String? = null
    var data: UserData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader)
        1 -> data = userDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetUserResponse(
        message = message,
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value: GetUserResponse?) {
    if (value == null) {
      // Throws instead of writing null; wrap the adapter with nullSafe() for nullable writes.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    userDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
