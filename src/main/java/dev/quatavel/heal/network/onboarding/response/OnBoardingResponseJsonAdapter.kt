/*
 * Converts an OnBoardingResponse to and from a JSON object with the keys title, description and
 * url, each read and written through one shared nullable string adapter. fromJson finds each key
 * by its index in options, so the options order and the when branches must change together.
 */
package dev.quatavel.heal.network.onboarding.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class OnBoardingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OnBoardingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "url")

  private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  override fun toJson(writer: JsonWriter, value_: OnBoardingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output always follows this fixed order, title then description then url, whatever order the
    // JSON had when it was read.
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OnBoardingResponse {
    reader.beginObject()
    var title: kotlin.String? = null
    var description: kotlin.String? = null
    var url: kotlin.String? = null
    // Unknown keys are skipped, a repeated key keeps its last value and an absent one stays null,
    // so {"title":"Hi"} yields description and url as null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnBoardingResponse(title = title, description = description, url = url)
  }

  override fun toString(): kotlin.String = "GeneratedJsonAdapter(OnBoardingResponse)"
}
