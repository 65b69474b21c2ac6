/*
 * Translates HealthCareInfoData to and from a flat JSON object of four string keys, all handled by
 * a single String adapter taken from Moshi. fromJson matches keys by options index and skips
 * unknown ones, and toJson writes the four keys in a fixed order.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HealthCareInfoDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HealthCareInfoData>() {
  /**
   * The order name, data, unit, abnormal must match branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "data", "unit", "abnormal")

  /**
   * Shared by all four fields. A JSON number in any of them is read as its text, but a boolean
   * fails the read.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(${"HealthCareInfoData"})"

  /**
   * Missing keys stay null, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): HealthCareInfoData {
    var name: String? = null
    var data: String? = null
    var unit: String? = null
    var abnormal: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        1 -> data = stringAdapter.fromJson(reader)
        2 -> unit = stringAdapter.fromJson(reader)
        3 -> abnormal = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HealthCareInfoData(
        name = name,
        data = data,
        unit = unit,
        abnormal = abnormal
    )
  }

  override fun toJson(writer: JsonWriter, value: HealthCareInfoData?) {
    if (value == null) {
      // Null is refused; nullable writes need nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("data")
    stringAdapter.toJson(writer, value.data)
    writer.name("unit")
    stringAdapter.toJson(writer, value.unit)
    writer.name("abnormal")
    stringAdapter.toJson(writer, value.abnormal)
    writer.endObject()
  }
}
