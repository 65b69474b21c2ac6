/*
 * Converts ChatFileResponse to and from a JSON object with fourteen snake_case keys. Three
 * nullable adapters cover every value: one for Long (id), one for Int (file_size, sort_order) and
 * one for String (all the rest). Writing always names all fourteen keys in a fixed order, passing
 * nulls through. Reading fills only the keys present, leaves the others null, skips unknown keys,
 * and never throws for a missing or null value. The option order must match the numeric branches
 * in fromJson.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * class ChatFileResponse(
 *     @Json(name = "id")
 *     val id: Long?,
 *     @Json(name = "disk_name")
 *     val diskName: String?,
 *     @Json(name = "file_name")
 *     val fileName: String?,
 *     @Json(name = "file_size")
 *     val fileSize: Int?,
 *     @Json(name = "content_type")
 *     val contentType: String?,
 *     @Json(name = "title")
 *     val title: String?,
 *     @Json(name = "description")
 *     val description: String?,
 *     @Json(name = "field")
 *     val field: String?,
 *     @Json(name = "sort_order")
 *     val sortOrder: Int?,
 *     @Json(name = "created_at")
 *     val createdAt: String?,
 *     @Json(name = "updated_at")
 *     val updatedAt: String?,
 *     @Json(name = "url")
 *     val url: String?,
 *     @Json(name = "path")
 *     val path: String?,
 *     @Json(name = "extension")
 *     val extension: String?
 * )
 * ```
 */
public class ChatFileResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatFileResponse>() {
  /**
   * Positions 0 to 13 here are the selectName results handled in fromJson, for example 3 is
   * file_size and 8 is sort_order; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "disk_name", "file_name",
      "file_size", "content_type", "title", "description", "field", "sort_order", "created_at",
      "updated_at", "url", "path", "extension")

  /**
   * Long::class.javaObjectType asks Moshi for the boxed Long adapter, which accepts and writes
   * JSON null, matching the nullable id.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * One String adapter serves all eleven string fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "diskName")

  /**
   * Used for both file_size and sort_order; a number that does not fit in an Int makes reading
   * fail with a JsonDataException.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "fileSize")

  /**
   * Null field values go to the adapters, which write JSON null; whether those keys then appear in
   * the output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ChatFileResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("disk_name")
    stringAdapter.toJson(writer, value_.diskName)
    writer.name("file_name")
    stringAdapter.toJson(writer, value_.fileName)
    writer.name("file_size")
    intAdapter.toJson(writer, value_.fileSize)
    writer.name("content_type")
    stringAdapter.toJson(writer, value_.contentType)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("field")
    stringAdapter.toJson(writer, value_.field)
    writer.name("sort_order")
    intAdapter.toJson(writer, value_.sortOrder)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("extension")
    stringAdapter.toJson(writer, value_.extension)
    writer.endObject()
  }

  /**
   * Each local defaults to null and stays null if its key is absent, so the result never signals a
   * missing field.
   */
  public override fun fromJson(reader: JsonReader): ChatFileResponse? {
    var id: Long? = null
    var diskName: String? = null
    var fileName: String? = null
    var fileSize: Int? = null
    var contentType: String? = null
    var title: String? = null
    var description: String? = null
    var field: String? = null
    var sortOrder: Int? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var url: String? = null
    var path: String? = null
    var extension: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"id":3,"file_size":1024,"extra":{}}, branch 0 sets id to 3, branch 3 sets fileSize to
      // 1024, "extra" goes to -1, and the other twelve fields stay null.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader)
        1 -> diskName = stringAdapter.fromJson(reader)
        2 -> fileName = stringAdapter.fromJson(reader)
        // A value such as 10.5 is rejected because it cannot be represented exactly as an Int.
        3 -> fileSize = intAdapter.fromJson(reader)
        4 -> contentType = stringAdapter.fromJson(reader)
        5 -> title = stringAdapter.fromJson(reader)
        6 -> description = stringAdapter.fromJson(reader)
        7 -> field = stringAdapter.fromJson(reader)
        8 -> sortOrder = intAdapter.fromJson(reader)
        9 -> createdAt = stringAdapter.fromJson(reader)
        10 -> updatedAt = stringAdapter.fromJson(reader)
        11 -> url = stringAdapter.fromJson(reader)
        12 -> path = stringAdapter.fromJson(reader)
        13 -> extension = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This consumes the value even when it is a nested object or array, so the loop can
          // continue with the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When a key appears twice, its later value wins, because each branch simply overwrites its
    // local.
    return ChatFileResponse(
        id = id,
        diskName = diskName,
        fileName = fileName,
        fileSize = fileSize,
        contentType = contentType,
        title = title,
        description = description,
        field = field,
        sortOrder = sortOrder,
        createdAt = createdAt,
        updatedAt = updatedAt,
        url = url,
        path = path,
        extension = extension
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ChatFileResponse)"
}
