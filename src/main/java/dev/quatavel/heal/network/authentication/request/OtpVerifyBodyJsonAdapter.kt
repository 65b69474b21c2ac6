/*
 * Converts OtpVerifyBody to and from a JSON object. fromJson reads each key into a nullable local
 * and builds the object only after the object closes. The name table and the string adapter are
 * made once per adapter instance and shared by both directions.
 */
package dev.quatavel.heal.network.authentication.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OtpVerifyBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OtpVerifyBody>() {
  /**
   * Positions here must match the when branches in fromJson: 0 is phone_or_email, 1 is code and 2
   * is type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone_or_email", "code", "type")

  /**
   * One String adapter serves all three fields; the last argument only names the field in error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneOrEmail")

  override fun toString(): String = "GeneratedJsonAdapter(OtpVerifyBody)"

  override fun fromJson(reader: JsonReader): OtpVerifyBody {
    var phoneOrEmail: String? = null
    var code: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once instead of being stored; a repeated key overwrites
        // the earlier value.
        0 -> phoneOrEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneOrEmail", "phone_or_email", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null, so {"code":"1","type":"x"} fails here
    // with missingProperty for phone_or_email.
    return OtpVerifyBody(
        phoneOrEmail = phoneOrEmail ?: throw Util.missingProperty("phoneOrEmail", "phone_or_email", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OtpVerifyBody?) {
    // A null value cannot be written as an object; callers that need null must wrap the adapter as
    // the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_or_email")
    stringAdapter.toJson(writer, value.phoneOrEmail)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
