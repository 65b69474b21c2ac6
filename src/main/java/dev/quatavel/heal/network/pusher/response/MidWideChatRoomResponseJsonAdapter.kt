/*
 * Reads and writes a MidWideChatRoomResponse as a JSON object with a "data" array and a "message"
 * string. The array goes to Moshi's list adapter for Data, which resolves its element adapter from
 * the same Moshi instance, and the string goes to its String adapter. A missing key leaves its
 * field null, and unknown keys are skipped.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dev.quatavel.heal.network.pusher.response.MidWideChatRoomResponse.Data

/**
 * Maps MidWideChatRoomResponse to {"data": [...], "message": ...}; neither key is required.
 */
class MidWideChatRoomResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MidWideChatRoomResponse>() {
    private val options = JsonReader.Options.of("data", "message")
    private val dataListAdapter = moshi.adapter<List<Data>?>(
        Types.newParameterizedType(List::class.java, Data::class.java), emptySet(), "data")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "message")

    override fun toJson(writer: JsonWriter, value: MidWideChatRoomResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataListAdapter.toJson(writer, value.data)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MidWideChatRoomResponse {
        var data: List<Data>? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so branches 0 and 1 depend on the
            // order "data", "message". Any other key gives -1 and is skipped along with its value.
            // A repeated key overwrites the value read before it.
            when (reader.selectName(options)) {
                0 -> data = dataListAdapter.fromJson(reader)
                1 -> message = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MidWideChatRoomResponse(data, message)
    }

    override fun toString() = "GeneratedJsonAdapter(MidWideChatRoomResponse)"
}
