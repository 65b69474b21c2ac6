/*
 * Reads and writes SearchSpeciality as a JSON object with the keys name and name_mm. Both keys go
 * through one nullable String adapter, so a missing key and an explicit null both give null.
 * Unknown keys are skipped, and a repeated key keeps its last value. toJson writes both keys in
 * that order.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SearchSpecialityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchSpeciality>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "name_mm")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  public override fun toString(): String = "GeneratedJsonAdapter(SearchSpeciality)"

  public override fun fromJson(reader: JsonReader): SearchSpeciality {
    var name: String? = null
    var nameMm: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> nameMm = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No presence tracking is needed, because both constructor parameters accept null and neither
    // has a default.
    return SearchSpeciality(
        name = name,
        nameMm = nameMm
    )
  }

  /**
   * A null speciality is rejected; null names are still passed to the nullable adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: SearchSpeciality?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("name_mm")
    nullableStringAdapter.toJson(writer, value_.nameMm)

    writer.endObject()
  }
}
