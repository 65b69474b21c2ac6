/*
 * Converts NotificationResponse to and from a JSON object whose "data" key maps to the page
 * property and whose "message" key maps to message. Both properties are nullable and have no
 * defaults, so fromJson needs no bitmask or reflection. A missing key or an explicit null leaves
 * its property null, and unknown keys are skipped. The nested object is delegated to the adapter
 * Moshi resolves for the Notification type.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

  private val notificationAdapter: JsonAdapter<NotificationResponse.Notification?> =
      moshi.adapter(NotificationResponse.Notification::class.java, emptySet(), "page")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = "GeneratedJsonAdapter(NotificationResponse)"

  override fun fromJson(reader: JsonReader): NotificationResponse {
    var page: NotificationResponse.Notification? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key simply overwrites the earlier value.
        0 -> page = notificationAdapter.fromJson(reader)
        1 -> message = messageAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationResponse(
        page = page,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    notificationAdapter.toJson(writer, value_.page)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
