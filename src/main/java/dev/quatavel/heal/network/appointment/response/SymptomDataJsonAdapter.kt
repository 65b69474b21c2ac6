/*
 * Converts the paged symptom object between JSON and SymptomData with Moshi. One boxed Int adapter
 * serves current_page, per_page and total. The "data" array goes through a List<Symptom> adapter
 * built by Moshi, which reads each element with the Symptom adapter. Nothing is required, so a
 * missing key gives a null property.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SymptomDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SymptomData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("current_page", "data",
      "per_page", "total")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "currentPage")

  /**
   * newParameterizedType builds the List<Symptom> type at runtime, because a class literal cannot
   * carry the element type and a raw List would lose it.
   */
  private val listAdapter: JsonAdapter<List<Symptom>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Symptom::class.java), emptySet(),
      "symptoms")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SymptomData").append(')') }

  override fun fromJson(reader: JsonReader): SymptomData {
    var currentPage: Int? = null
    var symptoms: List<Symptom>? = null
    var perPage: Int? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currentPage = intAdapter.fromJson(reader)
        // A JSON null array leaves symptoms null, while an empty array gives an empty list, so
        // callers must handle both cases.
        1 -> symptoms = listAdapter.fromJson(reader)
        2 -> perPage = intAdapter.fromJson(reader)
        3 -> total = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SymptomData(
        currentPage = currentPage,
        symptoms = symptoms,
        perPage = perPage,
        total = total,
    )
  }

  override fun toJson(writer: JsonWriter, value: SymptomData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_page")
    intAdapter.toJson(writer, value.currentPage)
    writer.name("data")
    listAdapter.toJson(writer, value.symptoms)
    writer.name("per_page")
    intAdapter.toJson(writer, value.perPage)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.endObject()
  }
}
