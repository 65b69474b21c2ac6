/*
 * Converts GenericResponse<T> to and from a JSON object with the keys data and message, resolving
 * the data adapter from Moshi using the one Type passed in types. The require in init runs before
 * the property initializers below it, so a wrong count fails with a clear message instead of an
 * index error on types[0].
 */
package dev.quatavel.heal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class GenericResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<GenericResponse<T>>() {
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

  private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "errorMessage")

  /**
   * Writes data and then message in a fixed order. A null GenericResponse throws instead of being
   * written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: GenericResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.`data`)
    writer.name("message")
    stringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): GenericResponse<T> {
    var `data`: T? = null

    var errorMessage: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys such as success are skipped, so a body carrying extra keys can still be read
      // here.
      when (reader.selectName(options)) {
        0 -> `data` = dataAdapter.fromJson(reader)
        1 -> errorMessage = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GenericResponse<T>(
        `data` = `data`,
        errorMessage = errorMessage
    )
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GenericResponse").append(')')
    }
}
