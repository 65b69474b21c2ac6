/*
 * Converts UserData to and from a one-key JSON object, handing the nested user value to the
 * adapter Moshi provides for User.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserData>() {

  /**
   * This is the only option, so selectName returns 0 for user and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val userAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(), "user")

  /**
   * Null input throws rather than producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: UserData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  /**
   * An object without user, or with only unknown keys, yields UserData(user = null) rather than an
   * error.
   */
  override fun fromJson(reader: JsonReader): UserData {
    reader.beginObject()
    var user: User? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          user = userAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserData(
        user = user
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserData)"
}
