/*
 * Reads and writes TownshipResponse, whose two properties have defaults. fromJson records which
 * keys arrived in a bitmask. When both were present it calls the normal constructor; otherwise it
 * reaches the Kotlin defaults constructor by reflection, so absent properties take their declared
 * defaults. That reflective constructor is looked up once and cached in constructorRef.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TownshipResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TownshipResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "data",
            "message",
        )

    private val listOfTownshipDataAdapter: JsonAdapter<List<TownshipData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TownshipData::class.java),
            emptySet(),
            "data",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads racing may
     * both look it up, which only repeats equal work.
     */
    @Volatile
    private var constructorRef: Constructor<TownshipResponse>? = null

    override fun toJson(
        writer: JsonWriter,
        value: TownshipResponse?,
    ) {
        checkNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("data")
        listOfTownshipDataAdapter.toJson(
            writer,
            value.data
        )
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TownshipResponse {
        var `data`: List<TownshipData>? = null
        var message: String? = null
        // Starts with all bits set; each key seen clears its bit, bit 0 for data and bit 1 for
        // message, and a set bit tells the defaults constructor to use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                0 -> {
                    // A present but null data value throws instead of falling back to the
                    // empty-list default.
                    `data` =
                        listOfTownshipDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    message =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "message",
                            "message",
                            reader
                        )
                    mask0 = mask0 and 0x00000002.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: both keys seen clears bits 0 and 1, giving 0xfffffffc; only data seen leaves
        // 0xfffffffe, so the else branch runs and message becomes the empty string.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return TownshipResponse(
                `data` = `data` as List<TownshipData>,
                message = message as String,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<TownshipResponse> =
                constructorRef ?: TownshipResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The arguments follow the defaults constructor's signature: the two values, the mask,
            // then null for the marker parameter.
            return localConstructor.newInstance(`data`, message, mask0, null)
        }
    }

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(")
            append("TownshipResponse")
            append(')')
        }
}
