/*
 * Reads and writes ResponseData as a JSON object with "id" and "avatar", using a Long adapter and
 * a String adapter from Moshi. Keys may arrive in any order, unknown ones are skipped, and output
 * lists id before avatar.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "avatar")

  /**
   * A Long rather than an Int, so an id above the Int range, such as 3000000000, is read without
   * failing.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  override fun toString(): String = "GeneratedJsonAdapter(${"ResponseData"})"

  /**
   * A missing key leaves its property null, and repeated keys keep the last value.
   */
  override fun fromJson(reader: JsonReader): ResponseData {
    var id: Long? = null
    var avatar: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader)
        1 -> avatar = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResponseData(
        id = id,
        avatar = avatar
    )
  }

  override fun toJson(writer: JsonWriter, value: ResponseData?) {
    if (value == null) {
      // Rejects null instead of writing it; use nullSafe() where null is allowed.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.endObject()
  }
}
