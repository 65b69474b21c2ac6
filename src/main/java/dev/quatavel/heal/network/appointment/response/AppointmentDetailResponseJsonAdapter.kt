/*
 * Reads and writes AppointmentDetailResponse JSON. The data object goes to whatever adapter the
 * Moshi instance resolves for AppointmentDetailData, and the message goes to a nullable string
 * adapter. Keys that are missing leave their field null, and unknown keys are skipped.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppointmentDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppointmentDetailResponse>() {
  /**
   * Indices 0 and 1 here are the branch numbers in fromJson, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data",
      "message")

  private val nullableAppointmentDetailDataAdapter:
      JsonAdapter<AppointmentDetailData?> =
      moshi.adapter(AppointmentDetailData::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  override fun fromJson(reader: JsonReader): AppointmentDetailResponse {
    var data: AppointmentDetailData? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableAppointmentDetailDataAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Both the unrecognised name and its value are skipped, so any extra fields in the body
          // are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppointmentDetailResponse(
        data = data,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppointmentDetailResponse?) {
    // Rejects a null top-level value; wrapping this adapter with nullSafe() handles null before
    // this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableAppointmentDetailDataAdapter.toJson(writer, value_.data)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AppointmentDetailResponse)"
}
