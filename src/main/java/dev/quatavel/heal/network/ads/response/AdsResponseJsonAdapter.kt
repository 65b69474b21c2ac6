/*
 * Moshi adapter for the outer AdsResponse envelope. It reads "data" and "message" in a single pass
 * into locals, skipping unknown keys, and parsing of the nested object is delegated to whatever
 * adapter Moshi resolves for AdsResponse.Data. Both fields are nullable, so a missing key yields
 * null rather than an error. toJson writes "data" then "message".
 */
package dev.quatavel.heal.network.ads.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdsResponseJsonAdapter(moshi: Moshi): JsonAdapter<AdsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("data", "message"))
    /**
     * Any failure inside the nested object, such as a missing list, surfaces from this call and
     * aborts the whole envelope.
     */
    private val dataAdapter: JsonAdapter<AdsResponse.Data> = moshi.adapter<AdsResponse.Data>(AdsResponse.Data::class.java, emptySet<Annotation>(), "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "message")
    override fun toString(): String {
        return "GeneratedJsonAdapter(AdsResponse)"
    }
    override fun fromJson(reader: JsonReader): AdsResponse {
        var data: AdsResponse.Data? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(this.options)) {
                0 -> data = dataAdapter.fromJson(reader)
                1 -> message = stringAdapter.fromJson(reader)

                -1 -> { reader.skipName()
                    reader.skipValue() }
            }
        }
        reader.endObject()
        // Built only after endObject, so a malformed or truncated object throws before any result
        // exists.
        return AdsResponse(data = data, message = message)
    }
    override fun toJson(writer: JsonWriter, value: AdsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
