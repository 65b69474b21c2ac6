/*
 * Converts SearchUser to and from a flat JSON object with seven string keys. fromJson reads the
 * object once: it uses the options table to match each key to a local slot, reads every value
 * through one shared nullable String adapter, and then builds SearchUser from the slots. toJson
 * writes the same seven keys back in a fixed order. Keys missing from the table are skipped, and
 * keys absent from the input leave their property null.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchUser>() {
  /**
   * selectName returns positions in this table, so the when branches below must follow the same
   * order; inserting a key shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "name",
      "name_mm", "title", "email", "mobile_country_code", "mobile_number")

  /**
   * One adapter serves all seven fields, and a JSON null reads back as null instead of failing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "username")

  override fun toString(): String = "GeneratedJsonAdapter(SearchUser)"

  override fun fromJson(reader: JsonReader): SearchUser {
    var username: String? = null
    var name: String? = null
    var nameMm: String? = null
    var title: String? = null
    var email: String? = null
    var mobileCountryCode: String? = null
    var mobileNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> username = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> nameMm = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> email = stringAdapter.fromJson(reader)
        5 -> mobileCountryCode = stringAdapter.fromJson(reader)
        6 -> mobileNumber = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchUser(
        username = username,
        name = name,
        nameMM = nameMm,
        title = title,
        email = email,
        mobileCountryCode = mobileCountryCode,
        mobileNumber = mobileNumber
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchUser?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("name_mm")
    stringAdapter.toJson(writer, value.nameMM)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("mobile_country_code")
    stringAdapter.toJson(writer, value.mobileCountryCode)
    writer.name("mobile_number")
    stringAdapter.toJson(writer, value.mobileNumber)
    writer.endObject()
  }
}
