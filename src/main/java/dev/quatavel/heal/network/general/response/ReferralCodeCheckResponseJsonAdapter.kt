/*
 * Reads and writes ReferralCodeCheckResponse as JSON, where every property is optional and
 * nullable. A single nullable String adapter serves all three keys, and explicit JSON nulls are
 * accepted. fromJson tracks which keys appeared in a bit mask. A complete object goes through the
 * ordinary constructor, while a partial one goes through the Kotlin-generated defaults constructor
 * so that absent fields take their declared defaults.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReferralCodeCheckResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ReferralCodeCheckResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message",
            "message_mm")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "data")

    /**
     * Holds the reflective handle to the defaults constructor, looked up on the first partial
     * object and then reused. It is volatile so that a handle stored by one thread is seen by
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<ReferralCodeCheckResponse>? = null

    override fun toJson(writer: JsonWriter, value_: ReferralCodeCheckResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.nullableStringAdapter.toJson(writer, value_.data)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("message_mm")
        this.nullableStringAdapter.toJson(writer, value_.messageMm)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ReferralCodeCheckResponse {
        var data: String? = null
        var message: String? = null
        var messageMm: String? = null
        reader.beginObject()
        // Each property read clears its bit; any bit left set means that property takes its default
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    data = this.nullableStringAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so "data": null passes null as the
                    // argument rather than taking the default.
                    mask = mask and -2
                }

                1 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    messageMm = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: ReferralCodeCheckResponse
        // The value -8 has bits 0 to 2 clear, meaning all three keys were read. For example, if
        // only message is present, mask becomes -1 and -3 = -3, so the defaults path runs with
        // data and messageMm defaulted.
        if (mask == -8) {
            result = ReferralCodeCheckResponse(data, message, messageMm)
        } else {
            var constructor: Constructor<ReferralCodeCheckResponse>? =
                    this.constructorRef
            if (constructor == null) {
                constructor = ReferralCodeCheckResponse::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // The trailing null fills the DefaultConstructorMarker slot, and the mask tells the
            // synthetic constructor which arguments to replace with defaults.
            result = constructor!!.newInstance(data, message, messageMm, mask, null)
        }
        return result
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReferralCodeCheckResponse)"
    }
}
