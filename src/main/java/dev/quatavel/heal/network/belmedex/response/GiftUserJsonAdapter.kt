/*
 * Reads and writes GiftUser JSON, enforcing that "id" and "title" are present and non-null while
 * the five other string fields may be missing or null. One nullable-string adapter serves all five
 * optional strings, and separate adapters carry the required id and title. Reading collects values
 * into nullable locals and checks the required ones only after the closing brace.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GiftUserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GiftUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "id",
      "mobile_country_code", "mobile_number", "name", "name_mm", "title")

  private val avatarAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  /**
   * Long::class.java is the primitive long class, unlike the boxed type used for optional longs in
   * GiftReceiverDataSourceJsonAdapter.
   */
  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  /**
   * Uses the same Java class as avatarAdapter but is typed non-null, so a null result is caught by
   * the throw in fromJson rather than stored.
   */
  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun toJson(writer: JsonWriter, value: GiftUser?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    avatarAdapter.toJson(writer, value.avatar)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("mobile_country_code")
    avatarAdapter.toJson(writer, value.mobileCountryCode)
    writer.name("mobile_number")
    avatarAdapter.toJson(writer, value.mobileNumber)
    writer.name("name")
    avatarAdapter.toJson(writer, value.name)
    writer.name("name_mm")
    avatarAdapter.toJson(writer, value.nameMm)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): GiftUser {
    var avatar: String? = null
    var id: Long? = null
    var mobileCountryCode: String? = null
    var mobileNumber: String? = null
    var name: String? = null
    var nameMm: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avatar = avatarAdapter.fromJson(reader)
        // A present key with a null value fails right here with unexpectedNull, e.g. {"id":null}
        // stops before later keys are read.
        1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> mobileCountryCode = avatarAdapter.fromJson(reader)
        3 -> mobileNumber = avatarAdapter.fromJson(reader)
        4 -> name = avatarAdapter.fromJson(reader)
        5 -> nameMm = avatarAdapter.fromJson(reader)
        6 -> {
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GiftUser(
      avatar = avatar,
      id = id ?: throw Util.missingProperty("id", "id", reader),
      mobileCountryCode = mobileCountryCode,
      mobileNumber = mobileNumber,
      name = name,
      nameMm = nameMm,
      title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GiftUser").append(')') }
}
