/*
 * Converts between a JSON object and Data, mapping the key access_token to accessToken. Reading
 * walks the object's names, keeps that key's value and skips all others; writing emits one
 * access_token member. A missing key or a JSON null for it throws instead of building Data.
 */
package dev.quatavel.heal.network.signup.response.register

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [Data].
 */
public class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  /**
   * selectName returns a key's position in this list, so 0 below means access_token.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  public override fun fromJson(reader: JsonReader): Data {
    var accessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null throws at once; a repeated key lets the later value overwrite the earlier
          // one.
          accessToken = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("accessToken", "access_token", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after endObject, so an object without access_token fails here, not inside the
    // loop.
    return Data(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Data?) {
    // Null is refused; to write null, wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    this.stringAdapter.toJson(writer, value.accessToken)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Data").append(')')
    }
}
