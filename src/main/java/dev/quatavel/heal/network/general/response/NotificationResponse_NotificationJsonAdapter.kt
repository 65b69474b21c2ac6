/*
 * Converts NotificationResponse.Notification, a JSON object with an integer "notiCount" and a
 * nested "notiList" object. Both properties are required and non-null. An explicit JSON null fails
 * with Util.unexpectedNull inside the loop, while an absent key is detected only after endObject
 * and fails with Util.missingProperty. The nested object is handed to the EachNoti adapter
 * obtained from Moshi, and toJson writes both keys in the same order as options.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationResponse_NotificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationResponse.Notification>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notiCount", "notiList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "notiCount")

  private val eachNotiAdapter: JsonAdapter<NotificationResponse.EachNoti> =
      moshi.adapter(NotificationResponse.EachNoti::class.java, emptySet(), "notiList")

  override fun toString(): String = "GeneratedJsonAdapter(NotificationResponse.Notification)"

  override fun fromJson(reader: JsonReader): NotificationResponse.Notification {
    // Kept nullable so that null can mean the key has not been seen yet.
    var notiCount: Int? = null
    var notiList: NotificationResponse.EachNoti? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> notiCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notiCount",
            "notiCount", reader)
        1 -> notiList = eachNotiAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notiList",
            "notiList", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
	// These checks must run after the whole object is consumed, because keys may arrive in any
	// order. For example, {"notiCount": 3} on its own fails here on notiList.
	if (notiCount == null) throw Util.missingProperty("notiCount", "notiCount", reader)
	if (notiList == null) throw Util.missingProperty("notiList", "notiList", reader)
    return NotificationResponse.Notification(
        notiCount = notiCount,
        notiList = notiList
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationResponse.Notification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notiCount")
    intAdapter.toJson(writer, value_.notiCount)
    writer.name("notiList")
    eachNotiAdapter.toJson(writer, value_.notiList)
    writer.endObject()
  }
}
