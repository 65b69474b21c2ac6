/*
 * Converts HealthNewsResponse to and from a JSON object with the keys data and message. The data
 * value goes to the adapter Moshi supplies for HealthNewsResponse.Data, and message goes to its
 * String adapter, so nested parsing happens there. The class declares no default values, so no
 * presence mask is kept: a missing key simply leaves its local null, and the primary constructor
 * is called directly.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
class HealthNewsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HealthNewsResponse>() {
        /**
         * selectName returns an index into this list, so 0 means data and 1 means message;
         * reordering these names requires reordering the branches in fromJson.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

        private val dataAdapter: JsonAdapter<HealthNewsResponse.Data?> = moshi.adapter<HealthNewsResponse.Data?>(HealthNewsResponse.Data::class.java, emptySet(), "data")

        private val messageAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "message")

        override fun toString()
        : String = buildString(42) { append("GeneratedJsonAdapter(").append("HealthNewsResponse").append(')') }

        /**
         * Writes both keys in a fixed order; for a null property, the writer's serializeNulls
         * setting decides whether the key appears.
         */
        override fun toJson(writer: JsonWriter, value: HealthNewsResponse?) {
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

        /**
         * For example, {"message":"ok","extra":1} yields data = null and message = "ok", and the
         * unknown extra field is skipped.
         */
        override fun fromJson(reader: JsonReader): HealthNewsResponse {
                var data: HealthNewsResponse.Data? = null
                var message: String? = null
                reader.beginObject()
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> data = dataAdapter.fromJson(reader)
                                1 -> message = messageAdapter.fromJson(reader)
                                -1 -> {
                                        // selectName leaves an unmatched name unread, so both the
                                        // name and its whole value, even a nested object, must be
                                        // consumed before the next hasNext.
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                return HealthNewsResponse(
                        data = data,
                        message = message,
                )
        }
}
