/*
 * Converts CityData to and from JSON using primitive long and int adapters plus a string adapter.
 * fromJson collects each field into a nullable local and rejects an explicit JSON null as soon as
 * it is read. After the object closes, it rejects any key that never appeared, and only then
 * builds CityData. toJson writes the five keys in options order.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityDataJsonAdapter(moshi: Moshi) : JsonAdapter<CityData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "emr_id", "name",
      "parent_id", "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * This adapter serves both emrId and parentId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "emrId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(CityData)"

  override fun fromJson(reader: JsonReader): CityData {
    // Nullable locals let the end of fromJson tell an absent key apart from a value that was read.
    var id: Long? = null
    var emrId: Int? = null
    var name: String? = null
    var parentId: Int? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Util.unexpectedNull names both the Kotlin property and the JSON key, which differ for
        // emrId and parentId.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> emrId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emrId", "emr_id",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> parentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId",
            "parent_id", reader)
        4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
      }
    }
    reader.endObject()
    // Absent keys are checked in parameter order, so when both id and name are missing, the error
    // names id.
    return CityData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        emrId = emrId ?: throw Util.missingProperty("emrId", "emr_id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        parentId = parentId ?: throw Util.missingProperty("parentId", "parent_id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CityData?) {
    // A null object throws before anything is written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("emr_id")
    intAdapter.toJson(writer, value.emrId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("parent_id")
    intAdapter.toJson(writer, value.parentId)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
