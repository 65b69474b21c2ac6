/*
 * Reads and writes DataResponse<T> as a JSON object with the keys data, message, message_mm and
 * success. The data value goes through an adapter that Moshi resolves for the single type argument
 * in types. The constructor must receive exactly one Type, and this is checked before the field
 * adapters are built because dataAdapter reads types[0]. Both message keys share one String
 * adapter.
 */
package dev.quatavel.heal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class DataResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<DataResponse<T>>() {
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data", "message", "message_mm",
      "success")

  private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "errorMessage")

  /**
   * javaObjectType gives java.lang.Boolean rather than primitive boolean, so a JSON null can map
   * to a null success.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "success")

  override fun toJson(writer: JsonWriter, value: DataResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.`data`)
    writer.name("message")
    stringAdapter.toJson(writer, value.errorMessage)
    writer.name("message_mm")
    stringAdapter.toJson(writer, value.errorMessageMm)
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DataResponse<T> {
    // Absent keys stay null: for example, {"success":true} gives null data and null for both
    // messages.
    var `data`: T? = null

    var errorMessage: String? = null

    var errorMessageMm: String? = null

    var success: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order in options: 0 is data, 1 is message, 2 is message_mm and 3 is
      // success. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> `data` = dataAdapter.fromJson(reader)
        1 -> errorMessage = stringAdapter.fromJson(reader)
        2 -> errorMessageMm = stringAdapter.fromJson(reader)
        3 -> success = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DataResponse<T>(
        `data` = `data`,
        errorMessage = errorMessage,
        errorMessageMm = errorMessageMm,
        success = success
    )
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DataResponse").append(')')
    }
}
