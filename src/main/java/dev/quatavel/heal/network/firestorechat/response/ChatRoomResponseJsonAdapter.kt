/*
 * Converts a chat room reply between JSON and ChatRoomResponse. The nested "data" object is handed
 * to whatever adapter the Moshi instance supplies for Data, and "message" goes to the String
 * adapter. fromJson records in a bit mask which of the two keys appeared. If both appeared it
 * calls the ordinary constructor; otherwise it calls a constructor found by reflection, and Kotlin
 * fills in the defaults for the missing properties. toJson writes both keys in a fixed order.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import dev.quatavel.heal.network.firestorechat.response.ChatRoomResponse.Data
import java.lang.reflect.Constructor

class ChatRoomResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatRoomResponse>() {
    /**
     * selectName returns a position in this list, so index 0 must stay "data" and index 1 must
     * stay "message" to match the when branches and the mask bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    private val nullableDataAdapter: JsonAdapter<Data?> =
        moshi.adapter(
            Data::class.java,
            emptySet(),
            "data",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    @Volatile
    private var constructorRef: Constructor<ChatRoomResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChatRoomResponse)"

    override fun fromJson(reader: JsonReader): ChatRoomResponse {
        // All bits start set, and bit i is cleared when option i is read, even when its value is
        // JSON null. So an explicit null replaces the default, while an absent key keeps it; a
        // repeated key simply overwrites the earlier value.
        var mask0 = -1
        var data: Data? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc.toInt() is -4, which means bits 0 and 1 are both cleared. Example: JSON
        // holding only "message" leaves mask0 at -3, so the else branch runs and data receives its
        // declared default.
        return if (mask0 == 0xfffffffc.toInt()) {
            ChatRoomResponse(
                data = data,
                message = message,
            )
        } else {
            // The lookup is cached in the volatile field, and concurrent first calls may each
            // store an equivalent constructor. Kotlin's default-argument constructor takes the
            // mask plus a marker and uses the default for every parameter whose bit is still set.
            // If the property list changes, these parameter types must change with it or the
            // lookup fails at runtime.
            val localConstructor =
                constructorRef
                    ?: ChatRoomResponse::class.java
                        .getDeclaredConstructor(
                            Data::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
            localConstructor.newInstance(
                data,
                message,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ChatRoomResponse?,
    ) {
        // A null root is refused here; wrapping the adapter with nullSafe() deals with null before
        // this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Both names are always written, but whether a null value actually appears depends on the
        // writer's serializeNulls setting.
        writer.name("data")
        nullableDataAdapter.toJson(writer, value.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
