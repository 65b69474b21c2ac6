/*
 * Converts StateResponse to and from JSON, where both keys are optional but must be non-null when
 * present. A bit mask records which keys were read. A full object uses the normal constructor, and
 * a partial one uses the Kotlin defaults constructor, which is found reflectively once and cached,
 * so absent keys fall back to an empty list or an empty string. Each StateData element is handled
 * by the adapter Moshi supplies for it.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    private val listOfStateDataAdapter: JsonAdapter<List<StateData>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, StateData::class.java),
            emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    @Volatile
    private var constructorRef: Constructor<StateResponse>? = null

    override fun toJson(writer: JsonWriter, value_: StateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.listOfStateDataAdapter.toJson(writer, value_.data)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StateResponse {
        var data: List<StateData>? = null
        var message: String? = null
        reader.beginObject()
        // Each property read clears its bit; any bit left set means that property takes its default
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    data = this.listOfStateDataAdapter.fromJson(reader)
                    // Unlike an absent key, an explicit null does not fall back to the empty list;
                    // it fails the parse.
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    } else {
                        mask = mask and -2
                    }
                }

                1 -> {
                    message = this.stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    } else {
                        mask = mask and -3
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: StateResponse
        // The value -4 means bits 0 and 1 are both clear, so data and message were both read as
        // non-null and the !! casts cannot fail. For example, {"data": []} gives mask -1 and -2 =
        // -2, which takes the defaults path with message set to an empty string.
        if (mask == -4) {
            result = StateResponse(data!!, message!!)
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                constructor = StateResponse::class.java.getDeclaredConstructor(MutableList::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // The mask travels as the int argument and the trailing null as the constructor
            // marker. A local that is still null is ignored because its bit marks it for the
            // default.
            result = constructor!!.newInstance(data, message, mask, null)
        }
        return result
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StateResponse)"
    }
}
