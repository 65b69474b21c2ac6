/*
 * Converts MyReferralCodeResponse to and from JSON with the keys data and message; the nested Data
 * object is handled by the adapter Moshi returns for that class. While reading, a mask tracks
 * which keys appeared. A complete object goes to the ordinary constructor. A partial one goes to
 * the default-arguments constructor, found once by reflection and kept in constructorRef, so
 * omitted properties take their declared defaults.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
class MyReferralCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MyReferralCodeResponse>() {
        /**
         * data maps to index 0 and bit 0, and message maps to index 1 and bit 1.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

        private val dataAdapter: JsonAdapter<MyReferralCodeResponse.Data?> = moshi.adapter<MyReferralCodeResponse.Data?>(MyReferralCodeResponse.Data::class.java, emptySet(), "data")

        private val messageAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "message")

        override fun toString()
        : String = buildString(43) { append("GeneratedJsonAdapter(").append("MyReferralCodeResponse").append(')') }

        /**
         * Both keys are always emitted through their adapters; the writer's serializeNulls setting
         * decides whether null ones survive.
         */
        override fun toJson(writer: JsonWriter, value: MyReferralCodeResponse?) {
                if (value == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("data")
                dataAdapter.toJson(writer, value.data)
                writer.name("message")
                messageAdapter.toJson(writer, value.message)
                writer.endObject()
        }

        @Volatile
        private var constructorRef: Constructor<MyReferralCodeResponse>? = null

        override fun fromJson(reader: JsonReader): MyReferralCodeResponse {
                var data: MyReferralCodeResponse.Data? = null
                var message: String? = null
                // A set bit means the property has not been read yet; the value is -1 so bits
                // outside the first two stay set.
                var mask = -1
                reader.beginObject()
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> {
                                        data = dataAdapter.fromJson(reader)
                                        // Clears bit 0 regardless of whether data was an object or
                                        // an explicit null.
                                        mask = mask and 0xfffffffe.toInt()
                                }
                                1 -> {
                                        message = messageAdapter.fromJson(reader)
                                        // Clears bit 1; with both keys read the mask becomes
                                        // 0xfffffffc.
                                        mask = mask and -3
                                }
                                -1 -> {
                                        // An unknown name is consumed together with its value,
                                        // keeping the reader aligned for the next key.
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                // Bits still set in mask mark properties absent from the JSON, left to the constructor defaults
                @Suppress("LocalVariableName")
                if (mask == 0xfffffffc.toInt()) {
                        // Both keys were read, so the direct constructor gets every value from the
                        // input.
                        return MyReferralCodeResponse(
                                data = data,
                                message = message,
                        )
                } else {
                        // Copies the cached reference once so the null check and the call use the
                        // same object.
                        var localConstructor = constructorRef
                        if (localConstructor == null) {
                                // Looks up the constructor taking Data, String, an int mask and a
                                // DefaultConstructorMarker; its signature must track the declared
                                // properties.
                                localConstructor = MyReferralCodeResponse::class.java
                                        .getDeclaredConstructor(MyReferralCodeResponse.Data::class.java,
                                                String::class.java, Int::class.javaPrimitiveType,
                                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                                        .also { constructorRef = it }
                        }
                        // For example, {} keeps the mask at -1, so both bits 0 and 1 are set and
                        // data and message each get their default.
                        return localConstructor!!.newInstance(data, message, mask, /* DefaultConstructorMarker */ null)
                }
        }
}
