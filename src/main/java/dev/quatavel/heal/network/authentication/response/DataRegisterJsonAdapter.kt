/*
 * Converts DataRegister to and from a JSON object with verified and register_code keys. One
 * adapter handles the boolean and another handles the string. fromJson collects values in any key
 * order, skips unknown keys, and builds the object only when both were seen.
 */
package dev.quatavel.heal.network.authentication.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataRegisterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DataRegister>() {
  private val options: JsonReader.Options = JsonReader.Options.of("verified", "register_code")

  /**
   * Requests the adapter for the primitive boolean type, because verified is a non-null Boolean.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
      "verified")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "registerCode")

  override fun toString(): String = "GeneratedJsonAdapter(DataRegister)"

  override fun fromJson(reader: JsonReader): DataRegister {
    // Boolean? rather than a default of false, so a missing verified key is detected instead of
    // silently becoming false.
    var verified: Boolean? = null
    var registerCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified", "verified", reader)
        // A null register_code throws here, before construction, with both the Kotlin and the JSON
        // name in the message.
        1 -> registerCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registerCode", "register_code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"verified":true} ends with registerCode null and throws missingProperty for
    // register_code.
    return DataRegister(
        verified = verified ?: throw Util.missingProperty("verified", "verified", reader),
        registerCode = registerCode ?: throw Util.missingProperty("registerCode", "register_code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DataRegister?) {
    // Null cannot be written; wrap with nullSafe to emit JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verified")
    booleanAdapter.toJson(writer, value.verified)
    writer.name("register_code")
    stringAdapter.toJson(writer, value.registerCode)
    writer.endObject()
  }
}
