/*
 * Reads and writes a ConnectRoomResponse as a JSON object. The "data" value goes through Moshi's
 * adapter for ConnectRoom and "message" through its string adapter. fromJson builds the result
 * only after the whole object has been consumed.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConnectRoomResponseJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<ConnectRoomResponse>() {
    /**
     * Indices 0 and 1 of these names match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("data", "message")

    private val nullableConnectRoomAdapter: JsonAdapter<ConnectRoom?> =
            moshi.adapter(ConnectRoom::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "message")

    override fun toJson(writer: JsonWriter, value: ConnectRoomResponse?) {
        // A null value throws instead of being written as JSON null; callers that need null should
        // use nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("data")
        nullableConnectRoomAdapter.toJson(writer, value.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ConnectRoomResponse {
        var data: ConnectRoom? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableConnectRoomAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a nested object or array, so an unknown key with a
                    // structured value leaves the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConnectRoomResponse(
                data,
                message
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConnectRoomResponse)"
}
