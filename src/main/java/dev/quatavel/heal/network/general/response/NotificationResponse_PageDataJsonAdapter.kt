/*
 * Reads and writes NotificationResponse.PageData, a JSON object with "id", "type", "data",
 * "updated_at" and "created_at". Only "data" is required: an explicit null for it fails with
 * Util.unexpectedNull, and an absent key fails with Util.missingProperty once the object has been
 * read. The other four keys may be missing or null, and then their properties become null. The
 * nullable stringAdapter is shared by type, updated_at and created_at, while dataAdapter is typed
 * non-null for the required field.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationResponse_PageDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationResponse.PageData>() {
  /**
   * Positions 0 to 4 match the when branches in fromJson. The JSON names use snake_case while the
   * properties use camelCase.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "data", "updated_at",
      "created_at")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(NotificationResponse.PageData)"

  override fun fromJson(reader: JsonReader): NotificationResponse.PageData {
    var id: Long? = null
    var type: String? = null
    var data_: String? = null
    var updatedAt: String? = null
    var createdAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        2 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        3 -> updatedAt = stringAdapter.fromJson(reader)
        4 -> createdAt = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
	if (data_ == null) throw Util.missingProperty("data_", "data", reader)
    return NotificationResponse.PageData(
        id = id,
        type = type,
        data = data_,
        updatedAt = updatedAt,
        createdAt = createdAt
    )
  }

  /**
   * Every key name is written, and null property values are handed to the adapters as they are.
   */
  override fun toJson(writer: JsonWriter, value_: NotificationResponse.PageData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
