/*
 * Converts DiagnosticDataInfoSourceData to and from a JSON object with one key,
 * "DiagnosticInfoArray". fromJson matches each name against options and passes the array to a list
 * adapter that Moshi builds around the DiagnosticDataSource adapter, so each element is decoded by
 * that type's own adapter.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DiagnosticDataInfoSourceDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<DiagnosticDataInfoSourceData>() {
  /**
   * selectName returns a key's index in this list, so the when branches in fromJson must keep the
   * same order; index 0 is DiagnosticInfoArray.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DiagnosticInfoArray")

  /**
   * The parameterized List<DiagnosticDataSource> type lets Moshi resolve an element adapter for
   * the items.
   */
  private val diagnosticInfoArrayAdapter: JsonAdapter<List<DiagnosticDataSource>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, DiagnosticDataSource::class.java),
        emptySet(), "diagnosticInfoArray")

  override fun toJson(writer: JsonWriter, value_: DiagnosticDataInfoSourceData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DiagnosticInfoArray")
    diagnosticInfoArrayAdapter.toJson(writer, value_.diagnosticInfoArray)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DiagnosticDataInfoSourceData {
    // Stays null when the key is absent; if the key repeats, the last value wins.
    var diagnosticInfoArray: List<DiagnosticDataSource>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> diagnosticInfoArray = diagnosticInfoArrayAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the unknown key and its whole value, including nested arrays or objects, so
          // extra keys do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DiagnosticDataInfoSourceData(
        diagnosticInfoArray = diagnosticInfoArray
    )
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("DiagnosticDataInfoSourceData").append(')')
    }
}
