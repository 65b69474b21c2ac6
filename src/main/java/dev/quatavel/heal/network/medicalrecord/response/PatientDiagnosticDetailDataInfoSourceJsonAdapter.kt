/*
 * Converts PatientDiagnosticDetailDataInfoSource to and from JSON with Moshi's streaming reader
 * and writer. The constructor asks the given Moshi for one adapter per property type, and fromJson
 * and toJson hand each value to those adapters, so how Description and DetailDataSource are parsed
 * depends on the adapters Moshi supplies. Reading matches key names against a prebuilt options
 * table, and writing emits the three keys in a fixed order.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PatientDiagnosticDetailDataInfoSourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PatientDiagnosticDetailDataInfoSource>() {
  /**
   * Each name's position here is the index that selectName returns and that fromJson's when
   * branches test, so reordering this list without renumbering those branches would put values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "detail", "title")

  private val descriptionAdapter: JsonAdapter<List<Description?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Description::class.java),
      emptySet(), "description")

  private val detailAdapter: JsonAdapter<DetailDataSource?> =
      moshi.adapter(DetailDataSource::class.java, emptySet(), "detail")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = "GeneratedJsonAdapter(PatientDiagnosticDetailDataInfoSource)"

  override fun fromJson(reader: JsonReader): PatientDiagnosticDetailDataInfoSource {
    var description: List<Description?>? = null
    var detail: DetailDataSource? = null
    var title: String? = null
    reader.beginObject()
    // Keys may arrive in any order; a repeated key overwrites the earlier value, and a missing key
    // leaves its local, and so its property, null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = descriptionAdapter.fromJson(reader)
        1 -> detail = detailAdapter.fromJson(reader)
        2 -> title = titleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName above is needed because selectName does not consume an unmatched name;
          // skipValue then drops the whole value, nested objects or arrays included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatientDiagnosticDetailDataInfoSource(
        description = description,
        detail = detail,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value: PatientDiagnosticDetailDataInfoSource?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.name("detail")
    detailAdapter.toJson(writer, value.detail)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
