/*
 * Maps a single category JSON object to Category and back. Every field is optional, so absent,
 * null or unknown keys never make parsing fail.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class CategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Category>() {
  /**
   * Positions 0 to 4 in this list are the branch numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "id", "name", "name_mm",
      "type")

  /**
   * The boxed types from javaObjectType keep Int and Long nullable, which matches the optional
   * properties.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "active")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * One String adapter serves name, name_mm and type alike.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toJson(writer: JsonWriter, value: Category?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    integerAdapter.toJson(writer, value.active)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("name_mm")
    stringAdapter.toJson(writer, value.nameMm)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Category {
    var active: Int? = null
    var id: Long? = null
    var name: String? = null
    var nameMm: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"id":7,"name":"A","extra":true} gives id 7 and name "A", and extra is
        // skipped. active, nameMm and type stay null.
        0 -> active = integerAdapter.fromJson(reader)
        1 -> id = longAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> nameMm = stringAdapter.fromJson(reader)
        4 -> type = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no missing-property checks here, unlike CategoryInfoData, because every
    // constructor argument accepts null.
    return Category(
        active = active,
        id = id,
        name = name,
        nameMm = nameMm,
        type = type,
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(Category)"
}
