/*
 * Converts MobileSettingSourceData to and from JSON with the keys id, name, key and value.
 * fromJson fills four locals and clears one mask bit per key it meets, keeping unknown keys out of
 * the result. If all four keys were seen, it calls the plain constructor. Otherwise it passes the
 * mask to the default-arguments constructor, looked up once by reflection and cached, so missing
 * properties get their declared defaults. toJson writes all four keys in declaration order.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
class MobileSettingSourceDataJsonAdapter(moshi: Moshi) : JsonAdapter<MobileSettingSourceData>() {
        /**
         * Positions give the bits: id 0, name 1, key 2, value 3.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "key", "value")

        /**
         * javaObjectType asks for the boxed Long, so the adapter can read and write null.
         */
        private val idAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")

        /**
         * Shared by name and key, since both are nullable Strings with no qualifiers; only the
         * first property's name was passed when it was obtained.
         */
        private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "name")

        /**
         * Boxed Boolean, again so a JSON null maps to null.
         */
        private val valueAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "value")

        override fun toString()
        : String = buildString(48) { append("GeneratedJsonAdapter(").append("MobileSettingSourceData").append(')') }

        /**
         * name and key both go through stringAdapter in turn.
         */
        override fun toJson(writer: JsonWriter, value: MobileSettingSourceData?) {
                if (value == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("id")
                idAdapter.toJson(writer, value.id)
                writer.name("name")
                stringAdapter.toJson(writer, value.name)
                writer.name("key")
                stringAdapter.toJson(writer, value.key)
                writer.name("value")
                valueAdapter.toJson(writer, value.value)
                writer.endObject()
        }

        /**
         * Cached reflective constructor, filled on the first input that lacks at least one key.
         */
        @Volatile
        private var constructorRef: Constructor<MobileSettingSourceData>? = null

        override fun fromJson(reader: JsonReader): MobileSettingSourceData {
                var id: Long? = null
                var name: String? = null
                var key: String? = null
                var value: Boolean? = null
                // All 32 bits start set; bits 0 to 3 are cleared as their keys arrive, and the
                // higher bits stay set.
                var mask = -1
                reader.beginObject()
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> {
                                        id = idAdapter.fromJson(reader)
                                        // Clears bit 0, leaving 0xfffffffe.
                                        mask = mask and 0xfffffffe.toInt()
                                }
                                1 -> {
                                        name = stringAdapter.fromJson(reader)
                                        // -3 clears bit 1.
                                        mask = mask and -3
                                }
                                2 -> {
                                        key = stringAdapter.fromJson(reader)
                                        // -5 clears bit 2.
                                        mask = mask and -5
                                }
                                3 -> {
                                        value = valueAdapter.fromJson(reader)
                                        // -9 clears bit 3; after all four keys the mask is
                                        // 0xfffffff0.
                                        mask = mask and -9
                                }
                                -1 -> {
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                // Bits still set in mask mark properties absent from the JSON, left to the constructor defaults
                @Suppress("LocalVariableName")
                if (mask == 0xfffffff0.toInt()) {
                        // Every property was present in the JSON, so all values come from the
                        // input.
                        return MobileSettingSourceData(
                                id = id,
                                name = name,
                                key = key,
                                value = value,
                        )
                } else {
                        // Any two callers that race here resolve the same constructor, so
                        // whichever write to constructorRef lands last is equivalent.
                        var localConstructor = constructorRef
                        if (localConstructor == null) {
                                // Parameter order must mirror the declaration (Long, String,
                                // String, Boolean), followed by the int mask and the
                                // DefaultConstructorMarker, or getDeclaredConstructor throws
                                // NoSuchMethodException.
                                localConstructor = MobileSettingSourceData::class.java
                                        .getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
                                                String::class.java, Boolean::class.javaObjectType,
                                                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                                        .also { constructorRef = it }
                        }
                        // For example, {"id":5,"value":true} leaves the mask at 0xfffffff6, with
                        // bits 1 and 2 still set, so name and key receive their defaults.
                        return localConstructor!!.newInstance(id, name, key, value, mask, /* DefaultConstructorMarker */ null)
                }
        }
}
