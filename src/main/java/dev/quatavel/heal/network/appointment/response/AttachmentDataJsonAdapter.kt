/*
 * Converts between JSON objects and AttachmentData, reading and writing the single optional key id
 * through a nullable Long adapter obtained from the Moshi instance. fromJson walks the object
 * once, keeps id when it is present and skips every other key, so an empty object yields
 * AttachmentData with a null id. toJson writes the same key back and throws when handed a null
 * AttachmentData.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttachmentDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttachmentData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id",
        )

    override fun fromJson(reader: JsonReader): AttachmentData {
        var id: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for id and -1 for any other key; if id is repeated, each
            // occurrence overwrites the previous one, so the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AttachmentData(
            id = id,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AttachmentData?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AttachmentData)"
}
