/*
 * Reads and writes RequestOtpResponse as a one-key JSON object. fromJson keeps the last message
 * value it sees, drops every other key, and fails if message was null or never appeared.
 */
package dev.quatavel.heal.network.authentication.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestOtpResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequestOtpResponse>() {
  /**
   * Only message is recognized; every other key takes the -1 branch and is discarded.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

  override fun toString(): String = "GeneratedJsonAdapter(RequestOtpResponse)"

  override fun fromJson(reader: JsonReader): RequestOtpResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated message key overwrites the earlier value, so the last one wins.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {} throws missingProperty for message here, while {"message":null} has already failed above
    // with unexpectedNull.
    return RequestOtpResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RequestOtpResponse?) {
    // Null input is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
