/*
 * Reads and writes UpdateUserResponse as a two-key JSON object, delegating the message to a String
 * adapter and the data object to whatever adapter Moshi supplies for UpdateUser.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserResponse>() {

  /**
   * Index 0 is message and 1 is data, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val userAdapter: JsonAdapter<UpdateUser?> = moshi.adapter(UpdateUser::class.java,
      emptySet(), "data")

  /**
   * A null response throws instead of writing JSON null; both keys are then written, message
   * first.
   */
  override fun toJson(writer: JsonWriter, value: UpdateUserResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    userAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): UpdateUserResponse {
    reader.beginObject()
    var message: String? = null
    var data: UpdateUser? = null
    // Both fields are optional, so an empty object yields a response with null message and data; a
    // repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader)
        }
        1 -> {
          data = userAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateUserResponse(
        message = message,
        data = data
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(UpdateUserResponse)"
}
