/*
 * Reads and writes Profile as a JSON object with keys id and avatar, skipping any other key. id is
 * required and must not be null, while avatar is optional: an absent key or a JSON null both leave
 * it null, and any other value is kept in whatever form the Any adapter produces.
 */
package dev.quatavel.heal.network.signup.response.register

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [Profile].
 */
public class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "avatar")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  /**
   * Any JSON shape is accepted for avatar: objects, arrays, strings, numbers or booleans.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "avatar")

  public override fun fromJson(reader: JsonReader): Profile {
    var id: Long? = null
    var avatar: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        // No null check here, unlike id, so "avatar":null is accepted.
        1 -> avatar = this.anyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only id is checked; avatar passes through as read, and is null when the key was missing.
    return Profile(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        avatar = avatar
    )
  }

  public override fun toJson(writer: JsonWriter, value: Profile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.longAdapter.toJson(writer, value.id)
    writer.name("avatar")
    // avatar is passed to the Any adapter as stored, null included.
    this.anyAdapter.toJson(writer, value.avatar)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Profile").append(')')
    }
}
