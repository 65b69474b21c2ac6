/*
 * Converts MobileSettingResponse to and from JSON with the keys message and data. While reading,
 * it records in a bit mask which keys were present. When both appeared, the normal constructor is
 * used. Otherwise the Kotlin default-arguments constructor is found by reflection, cached in
 * constructorRef, and called with the mask so that absent properties take their declared defaults.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
class MobileSettingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MobileSettingResponse>() {
        /**
         * Order fixes the bit each key clears: message is bit 0 and data is bit 1.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

        private val messageAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "message")

        private val dataAdapter: JsonAdapter<SettingDataResponse?> = moshi.adapter<SettingDataResponse?>(SettingDataResponse::class.java, emptySet(), "data")

        override fun toString()
        : String = buildString(45) { append("GeneratedJsonAdapter(").append("MobileSettingResponse").append(')') }

        override fun toJson(writer: JsonWriter, value: MobileSettingResponse?) {
                if (value == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("message")
                messageAdapter.toJson(writer, value.message)
                writer.name("data")
                dataAdapter.toJson(writer, value.data)
                writer.endObject()
        }

        @Volatile
        private var constructorRef: Constructor<MobileSettingResponse>? = null

        override fun fromJson(reader: JsonReader): MobileSettingResponse {
                var message: String? = null
                var data: SettingDataResponse? = null
                // Starts with all bits set, meaning every property is absent; reading a key clears
                // its bit even when the JSON value is null.
                var mask = -1
                reader.beginObject()
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> {
                                        message = messageAdapter.fromJson(reader)
                                        // Clears bit 0; 0xfffffffe is -2.
                                        mask = mask and 0xfffffffe.toInt()
                                }
                                1 -> {
                                        data = dataAdapter.fromJson(reader)
                                        // -3 is every bit except bit 1. With both keys read, the
                                        // mask is -1 & -2 & -3 = 0xfffffffc.
                                        mask = mask and -3
                                }
                                -1 -> {
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                // Bits still set in mask mark properties absent from the JSON, left to the constructor defaults
                if (mask == 0xfffffffc.toInt()) {
                        // Both keys were present, so every argument is supplied and no reflection
                        // is needed.
                        return MobileSettingResponse(
                                message = message,
                                data = data,
                        )
                } else {
                        // Reads the volatile field once into a local, so the null check and the
                        // later use see the same reference.
                        var localConstructor = constructorRef
                        if (localConstructor == null) {
                                // The parameter list must match the default-arguments constructor
                                // Kotlin emits: the declared parameters, then an int mask and a
                                // DefaultConstructorMarker.
                                localConstructor = MobileSettingResponse::class.java
                                        .getDeclaredConstructor(String::class.java, SettingDataResponse::class.java,
                                                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                                        .also { constructorRef = it }
                        }
                        // For example, with only message present, the mask is 0xfffffffe; bit 1 is
                        // still set, so data receives its default.
                        return localConstructor!!.newInstance(message, data, mask, /* DefaultConstructorMarker */ null)
                }
        }
}
