/*
 * Converts HealthNewsResponse.Data to and from a JSON object whose only recognised key is url. It
 * reads the key in a loop and ignores every other field. The class has no defaults, so a missing
 * url stays null and the plain constructor builds the result.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
class HealthNewsResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<HealthNewsResponse.Data>() {
        /**
         * Index 0 returned by selectName maps to url.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("url")

        private val urlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "url")

        override fun toString()
        : String = buildString(41) { append("GeneratedJsonAdapter(").append("HealthNewsResponse.Data").append(')') }

        /**
         * Refuses a null Data, although HealthNewsResponseJsonAdapter passes a nullable value to
         * the adapter it obtains from Moshi for this type.
         */
        override fun toJson(writer: JsonWriter, value: HealthNewsResponse.Data?) {
                if (value == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("url")
                urlAdapter.toJson(writer, value.url)
                writer.endObject()
        }

        override fun fromJson(reader: JsonReader): HealthNewsResponse.Data {
                var url: String? = null
                reader.beginObject()
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                // If url appears more than once, the last occurrence wins because
                                // each read overwrites the local.
                                0 -> url = urlAdapter.fromJson(reader)
                                -1 -> {
                                        // Unknown keys are consumed name and value together, so
                                        // responses with extra fields still parse.
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                return HealthNewsResponse.Data(
                        url = url,
                )
        }
}
