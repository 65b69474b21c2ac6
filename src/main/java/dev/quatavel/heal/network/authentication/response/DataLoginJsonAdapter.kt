/*
 * Reads and writes DataLogin as a JSON object with access_token and user keys, and hands the
 * nested user to the adapter Moshi supplies for UserLogin. fromJson collects both values, skips
 * unknown keys, then requires each one to be present.
 */
package dev.quatavel.heal.network.authentication.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataLoginJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DataLogin>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

  /**
   * Looked up from the same Moshi instance, so whichever adapter it holds for UserLogin parses and
   * writes the nested object.
   */
  private val userLoginAdapter: JsonAdapter<UserLogin> = moshi.adapter(UserLogin::class.java, emptySet(), "userLogin")

  override fun toString(): String = "GeneratedJsonAdapter(DataLogin)"

  override fun fromJson(reader: JsonReader): DataLogin {
    var accessToken: String? = null
    var userLogin: UserLogin? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
        // Null for user throws immediately; a present but malformed user object fails inside the
        // nested adapter.
        1 -> userLogin = userLoginAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userLogin", "user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value are consumed, so unknown nested objects or arrays
          // are passed over entirely.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"access_token":"t"} reaches here with userLogin still null and throws
    // missingProperty for user.
    return DataLogin(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
        userLogin = userLogin ?: throw Util.missingProperty("userLogin", "user", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DataLogin?) {
    // Writing null is rejected; wrap the adapter with nullSafe to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("user")
    userLoginAdapter.toJson(writer, value.userLogin)
    writer.endObject()
  }
}
