/*
 * Converts ActivatePackageResponse to and from a JSON object with Moshi. A Boolean adapter handles
 * "data" and a String adapter handles "message". Reading accepts missing, null or unknown keys
 * without failing.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class ActivatePackageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivatePackageResponse>() {
  /**
   * selectName returns 0 for "data" and 1 for "message", which are the branch numbers in fromJson,
   * so the two must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toJson(writer: JsonWriter, value: ActivatePackageResponse?) {
    // A null top-level object is rejected here, so callers that need null output wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    booleanAdapter.toJson(writer, value.`data`)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ActivatePackageResponse {
    var `data`: Boolean? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value, and a key never seen leaves its field null. For
      // example, {"message":"ok"} yields data = null.
      when (reader.selectName(options)) {
        0 -> {
          `data` = booleanAdapter.fromJson(reader)
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result0 = ActivatePackageResponse(
        `data` = `data`,
        message = message,
    )
    return result0
  }

  override fun toString(): String = "GeneratedJsonAdapter(ActivatePackageResponse)"
}
