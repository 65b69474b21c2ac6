/*
 * Reads and writes NotificationResponse.EachNoti, a JSON object whose only recognised key is
 * "data", holding a list of PageData items. The list adapter is built for List<PageData>, so each
 * element goes through the PageData adapter Moshi resolves. Because data is nullable with no
 * default, a missing key or a JSON null produces EachNoti(data = null). Every other key is skipped
 * together with its value.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NotificationResponse_EachNotiJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationResponse.EachNoti>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfPageDataAdapter: JsonAdapter<List<NotificationResponse.PageData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NotificationResponse.PageData::class.java), emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(NotificationResponse.EachNoti)"

  override fun fromJson(reader: JsonReader): NotificationResponse.EachNoti {
    var data: List<NotificationResponse.PageData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = listOfPageDataAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationResponse.EachNoti(
        data = data
    )
  }

  /**
   * The null check covers only the wrapper; a null data list is still passed to the list adapter.
   */
  override fun toJson(writer: JsonWriter, value_: NotificationResponse.EachNoti?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfPageDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
