/*
 * Converts AmbulanceResponse to and from JSON, delegating the list to a parameterized List<Data>
 * adapter and the message to a String adapter. While reading, a bit mask records which of the two
 * keys were seen. If both were seen, the primary constructor is called. If either was absent, the
 * Kotlin-generated defaults constructor is looked up by reflection, cached, and called instead.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.ParameterizedType

class AmbulanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AmbulanceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    private val dataAdapter: JsonAdapter<List<AmbulanceResponse.Data?>?>
    private val messageAdapter: JsonAdapter<String?>

    /**
     * Volatile lets a constructor looked up on one thread be seen by others; two threads racing
     * may each look it up, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<AmbulanceResponse>? = null

    init {
        val dataType: ParameterizedType = Types.newParameterizedType(List::class.java,
                AmbulanceResponse.Data::class.java)
        dataAdapter = moshi.adapter(dataType, emptySet(), "data")
        messageAdapter = moshi.adapter(String::class.java, emptySet(), "message")
    }

    override fun toJson(writer: JsonWriter, value_: AmbulanceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AmbulanceResponse {
        var `data`: List<AmbulanceResponse.Data?>? = null
        var message: String? = null
        // Starts with all bits set; bit 0 stands for data and bit 1 for message, and a set bit
        // means that parameter should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    `data` = dataAdapter.fromJson(reader)
                    // Even an explicit JSON null clears the bit, so the null is passed as given
                    // rather than as a default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both keys leaves 0xfffffffc. Reading only data leaves 0xfffffffe with bit 1
        // still set, so the else branch lets message default.
        if (mask0 == 0xfffffffc.toInt()) {
            return AmbulanceResponse(
                    `data`, message
            )
        } else {
            val localConstructor: Constructor<AmbulanceResponse>? = constructorRef
            val constructor: Constructor<AmbulanceResponse> = localConstructor
                    ?: AmbulanceResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
            return constructor.newInstance(
                    `data`, message, mask0, null
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(AmbulanceResponse)"
}
