/*
 * Converts ConnectRoom values to and from a JSON object with the keys chatId, identity, token and
 * chatActivate, using Moshi's adapters for the string and boolean values. fromJson collects each
 * value into a local and then builds the ConnectRoom in one constructor call. toJson writes the
 * four names in a fixed order.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConnectRoomJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<ConnectRoom>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("chatId", "identity", "token", "chatActivate")

    /**
     * One adapter serves chatId, identity and token; the "chatId" argument is only the property
     * name passed to Moshi.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "chatId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "chatActivate")

    override fun toJson(writer: JsonWriter, value: ConnectRoom?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("chatId")
        stringAdapter.toJson(writer, value.chatId)
        writer.name("identity")
        stringAdapter.toJson(writer, value.identity)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("chatActivate")
        nullableBooleanAdapter.toJson(writer, value.chatActivate)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ConnectRoom {
        var chatId: String? = null
        var identity: String? = null
        var token: String? = null
        var chatActivate: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites its earlier value, and a key never seen leaves its local
            // null.
            when (reader.selectName(options)) {
                0 -> chatId = stringAdapter.fromJson(reader)
                1 -> identity = stringAdapter.fromJson(reader)
                2 -> token = stringAdapter.fromJson(reader)
                3 -> chatActivate = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConnectRoom(
                chatId,
                identity,
                token,
                chatActivate
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConnectRoom)"
}
