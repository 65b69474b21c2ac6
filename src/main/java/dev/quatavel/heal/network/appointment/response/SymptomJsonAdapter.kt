/*
 * Converts a single symptom between JSON and Symptom with Moshi. Through @JsonClass, Moshi also
 * uses it for each element of the symptom list in SymptomData. fromJson collects the four keys in
 * any order and builds the Symptom after the closing brace. toJson writes the keys back as active,
 * id, name, name_mm. Every property may be null.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SymptomJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Symptom>() {
  /**
   * selectName returns 0 to 3 according to this order, and the when in fromJson relies on it. Any
   * other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "id", "name", "name_mm")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "active")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by name and name_mm.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Symptom").append(')') }

  override fun fromJson(reader: JsonReader): Symptom {
    var active: Int? = null
    var id: Long? = null
    var name: String? = null
    var nameMM: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> active = intAdapter.fromJson(reader)
        1 -> id = longAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> nameMM = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding the value as well keeps the reader aligned when an unknown key holds a
          // nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Symptom(
        active = active,
        id = id,
        name = name,
        nameMM = nameMM,
    )
  }

  override fun toJson(writer: JsonWriter, value: Symptom?) {
    // A null Symptom is rejected here. A list holding null elements therefore fails on write
    // unless the adapter is wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    intAdapter.toJson(writer, value.active)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("name_mm")
    stringAdapter.toJson(writer, value.nameMM)
    writer.endObject()
  }
}
