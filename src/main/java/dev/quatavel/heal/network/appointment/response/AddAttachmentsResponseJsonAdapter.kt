/*
 * Reads and writes AddAttachmentsResponse, whose two fields are both optional. fromJson scans the
 * object's keys, hands the data array to a list adapter that Moshi builds from the Data element
 * type, and hands the message to a string adapter. Keys outside the options table are skipped.
 * toJson writes data before message.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AddAttachmentsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddAttachmentsResponse>() {
    public val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    /**
     * The list type is built with Types.newParameterizedType so that Moshi resolves List of Data
     * rather than a raw List, which would lose the Data element type.
     */
    public val listOfDataAdapter: JsonAdapter<List<AddAttachmentsResponse.Data>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AddAttachmentsResponse.Data::class.java), emptySet(),
            "data")

    public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    public override fun fromJson(reader: JsonReader): AddAttachmentsResponse {
        var data: List<AddAttachmentsResponse.Data>? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key leaves data null rather than an empty list, so callers must handle
                // both cases.
                0 -> data = listOfDataAdapter.fromJson(reader)
                1 -> message = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddAttachmentsResponse(
            data = data,
            message = message,
        )
    }

    public override fun toJson(writer: JsonWriter, value: AddAttachmentsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfDataAdapter.toJson(writer, value.data)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("AddAttachmentsResponse").append(')')
        }
}
