/*
 * Converts DoctorSpecialityResponse to and from a JSON object with "message" and "data". message
 * must be present and non-null. fromJson tracks in a bit mask whether "data" appeared. If it did,
 * the constructor is called directly; if not, a cached reflective default-argument constructor
 * lets data take its declared default.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class DoctorSpecialityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DoctorSpecialityResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "message")

    private val nullableDataAdapter: JsonAdapter<Data?> = moshi.adapter(
        Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<DoctorSpecialityResponse>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DoctorSpecialityResponse").append(')') }

    override fun toJson(
        writer: JsonWriter,
        value: DoctorSpecialityResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DoctorSpecialityResponse? {
        var mask0 = -1
        var message: String? = null
        var data: Data? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                1 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    // -3 is -1 with bit 1 (value 2) cleared; bit 1 is data's position among the
                    // constructor parameters.
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any "data" key, even {"data":null}, makes mask0 equal -3, so the value read is passed
        // explicitly.
        return if (mask0 == -3) {
            // At this point message can be null only if the key was absent, because a present null
            // already threw above.
            if (message != null) {
                DoctorSpecialityResponse(message, data)
            } else {
                throw Util.missingProperty("message", "message", reader)
            }
        } else {
            // The lookup takes String and Data, then the int mask and marker types of Kotlin's
            // default-argument constructor. The result is cached in constructorRef for later
            // parses.
            val localConstructor: Constructor<DoctorSpecialityResponse> =
                this.constructorRef ?: DoctorSpecialityResponse::class.java.getDeclaredConstructor(
                    String::class.java, Data::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 is -1 here, so bit 1 makes data take its default. Bit 0 is also set, but
            // message declares no default, so the value passed is used; a missing message still
            // throws before construction.
            localConstructor.newInstance(message ?: throw Util.missingProperty("message",
                "message", reader), data, mask0, null)
        }
    }
}
