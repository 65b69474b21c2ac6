/*
 * Reads and writes the top-level register reply: a JSON object with a nested data object, parsed
 * by Moshi's adapter for Data, and a message string. Both keys are required and may not be JSON
 * null; other keys are skipped. toJson writes data before message.
 */
package dev.quatavel.heal.network.signup.response.register

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [RegisterUserResponse].
 */
public class RegisterUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterUserResponse>() {
  /**
   * selectName returns 0 for data and 1 for message, matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun fromJson(reader: JsonReader): RegisterUserResponse {
    // The local is named data_; error messages for this key report that name alongside the JSON
    // key data.
    var data_: Data? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A present data object still fails here if it lacks access_token, since the Data
          // adapter throws first.
          data_ = this.dataAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("data_", "data", reader)
        }
        1 -> {
          message = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("message", "message", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // data is checked before message, so if both are missing the error names data_.
    return RegisterUserResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: RegisterUserResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    this.dataAdapter.toJson(writer, value.data)
    writer.name("message")
    this.stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RegisterUserResponse").append(')')
    }
}
