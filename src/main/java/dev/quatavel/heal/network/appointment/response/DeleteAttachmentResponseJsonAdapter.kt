/*
 * Reads and writes DeleteAttachmentResponse, whose two keys, data and message, are both optional.
 * fromJson therefore never fails for a missing or null value, and an empty object gives both
 * fields null. Elements of data go through the adapter Moshi supplies for Any, so their runtime
 * types follow the kinds of JSON values rather than a fixed class. toJson writes data and then
 * message, and throws when handed a null response.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DeleteAttachmentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeleteAttachmentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    /**
     * Requested with a parameterized List<Any> type, so Moshi supplies a collection adapter whose
     * elements are decoded as Any.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(),
            "data",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    override fun fromJson(reader: JsonReader): DeleteAttachmentResponse {
        var data: List<Any>? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableListOfAnyAdapter.fromJson(reader)
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DeleteAttachmentResponse(
            data = data,
            message = message,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DeleteAttachmentResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Null fields are still passed to their adapters; whether a null then appears as JSON null
        // or is dropped depends on the writer's serializeNulls setting.
        writer.name("data")
        nullableListOfAnyAdapter.toJson(writer, value.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeleteAttachmentResponse)"
}
