/*
 * Reads and writes TrialFamilyChatPackageResponse. Both keys are optional and may hold null.
 * fromJson marks each seen key by clearing a bit in mask0, and unless both appear it builds the
 * object through the reflective defaults constructor cached in constructorRef. Unknown keys are
 * skipped, and toJson writes data then message.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrialFamilyChatPackageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrialFamilyChatPackageResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "data",
            "message",
        )

    /**
     * Boxed Boolean so a JSON null in data decodes to null rather than failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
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
    private var constructorRef: Constructor<TrialFamilyChatPackageResponse>? = null

    override fun toJson(
        writer: JsonWriter,
        value: TrialFamilyChatPackageResponse?,
    ) {
        // Rejects a null root value; wrapping with nullSafe() is the way to write one.
        checkNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("data")
        nullableBooleanAdapter.toJson(
            writer,
            value.`data`
        )
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TrialFamilyChatPackageResponse {
        var `data`: Boolean? = null
        var message: String? = null
        // Bit 0 tracks data and bit 1 tracks message; both start set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                0 -> {
                    // An explicit null still counts as present, clearing bit 0 even though the
                    // value stored is null.
                    `data` = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unmatched names must be consumed along with their value before the loop can
                    // continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with only message ends with 0xfffffffd and bit 0 still set, so data gets
        // its default null through the reflective path.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return TrialFamilyChatPackageResponse(
                `data` = `data`,
                message = message,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<TrialFamilyChatPackageResponse> =
                constructorRef ?: TrialFamilyChatPackageResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The mask and a null marker are appended after the two values to match the defaults
            // constructor's parameter list.
            return localConstructor.newInstance(`data`, message, mask0, null)
        }
    }

    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(")
            append("TrialFamilyChatPackageResponse")
            append(')')
        }
}
