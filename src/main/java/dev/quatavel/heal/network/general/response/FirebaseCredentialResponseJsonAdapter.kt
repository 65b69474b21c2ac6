/*
 * Moshi adapter for FirebaseCredentialResponse that uses one string adapter for both properties.
 * Unlike the other responses here, "message" comes first, so it is index 0 and is written first.
 * Missing or unknown keys never fail parsing, and absent ones stay null.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FirebaseCredentialResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FirebaseCredentialResponse>() {

    /**
     * Here index 0 is "message" and 1 is "data"; swapping them would swap the two properties on
     * read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")


    override fun toJson(writer: JsonWriter, value: FirebaseCredentialResponse?) {
        with(value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")) {
            writer.beginObject()
            writer.name("message")
            stringAdapter.toJson(writer, message)
            writer.name("data")
            stringAdapter.toJson(writer, data)
            writer.endObject()
        }
    }

    override fun fromJson(reader: JsonReader): FirebaseCredentialResponse {
        var message: String? = null
        var data: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = stringAdapter.fromJson(reader)
                }
                1 -> {
                    // A repeated key replaces the earlier value.
                    data = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return FirebaseCredentialResponse(
            message,
            data
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(FirebaseCredentialResponse)"
}
