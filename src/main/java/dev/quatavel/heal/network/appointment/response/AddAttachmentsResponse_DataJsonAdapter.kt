/*
 * Converts one attachment record between JSON and AddAttachmentsResponse.Data. Twelve snake_case
 * keys map to twelve nullable properties through three shared adapters, one each for strings, Ints
 * and Longs. fromJson leaves any key that is not present as null and skips keys outside the table.
 * It never throws because a field is missing. toJson writes the keys in the same order as the
 * options table.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AddAttachmentsResponse_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddAttachmentsResponse.Data>() {
    /**
     * Each key's position is the index selectName returns and the when branch it reaches; for
     * example, file_size is index 6 and lands in fileSize. Inserting a key mid-list shifts every
     * later branch.
     */
    public val options: JsonReader.Options = JsonReader.Options.of(
        "content_type",
        "created_at",
        "disk_name",
        "extension",
        "field",
        "file_name",
        "file_size",
        "id",
        "path",
        "sort_order",
        "updated_at",
        "url",
    )

    /**
     * Nine of the twelve fields are strings and share this adapter, including the timestamp
     * fields, which are not parsed as dates.
     */
    public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "contentType")

    /**
     * This boxed Int adapter serves file_size and sort_order. A JSON number outside the Int range,
     * or one with a fractional part, makes the reader throw.
     */
    public val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "fileSize")

    /**
     * This boxed Long adapter is used only for id, so a JSON null becomes a null id instead of an
     * error.
     */
    public val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    public override fun fromJson(reader: JsonReader): AddAttachmentsResponse.Data {
        var contentType: String? = null
        var createdAt: String? = null
        var diskName: String? = null
        var extension: String? = null
        var field: String? = null
        var fileName: String? = null
        var fileSize: Int? = null
        var id: Long? = null
        var path: String? = null
        var sortOrder: Int? = null
        var updatedAt: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Fields may appear in any order, and each branch overwrites its local, so a
            // duplicated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> contentType = stringAdapter.fromJson(reader)
                1 -> createdAt = stringAdapter.fromJson(reader)
                2 -> diskName = stringAdapter.fromJson(reader)
                3 -> extension = stringAdapter.fromJson(reader)
                4 -> field = stringAdapter.fromJson(reader)
                5 -> fileName = stringAdapter.fromJson(reader)
                6 -> fileSize = integerAdapter.fromJson(reader)
                7 -> id = longAdapter.fromJson(reader)
                8 -> path = stringAdapter.fromJson(reader)
                9 -> sortOrder = integerAdapter.fromJson(reader)
                10 -> updatedAt = stringAdapter.fromJson(reader)
                11 -> url = stringAdapter.fromJson(reader)
                else -> {}
            }
        }
        // endObject must follow the loop so the reader ends past this record, where the enclosing
        // list adapter can read the next element.
        reader.endObject()
        return AddAttachmentsResponse.Data(
            contentType = contentType,
            createdAt = createdAt,
            diskName = diskName,
            extension = extension,
            field = field,
            fileName = fileName,
            fileSize = fileSize,
            id = id,
            path = path,
            sortOrder = sortOrder,
            updatedAt = updatedAt,
            url = url,
        )
    }

    /**
     * Null values pass to the nullable adapters; whether their keys appear in the output depends
     * on the writer's null-serialization setting.
     */
    public override fun toJson(writer: JsonWriter, value: AddAttachmentsResponse.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content_type")
        stringAdapter.toJson(writer, value.contentType)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("disk_name")
        stringAdapter.toJson(writer, value.diskName)
        writer.name("extension")
        stringAdapter.toJson(writer, value.extension)
        writer.name("field")
        stringAdapter.toJson(writer, value.field)
        writer.name("file_name")
        stringAdapter.toJson(writer, value.fileName)
        writer.name("file_size")
        integerAdapter.toJson(writer, value.fileSize)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.name("sort_order")
        integerAdapter.toJson(writer, value.sortOrder)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    public override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("AddAttachmentsResponse.Data").append(')')
        }
}
