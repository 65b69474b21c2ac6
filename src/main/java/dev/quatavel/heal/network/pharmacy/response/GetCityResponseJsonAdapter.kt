/*
 * Reads and writes GetCityResponse as a JSON object with the keys "data" and "message". The
 * CityInfoSource and String conversions go to adapters that Moshi supplies. Keys are matched
 * against a prepared option list, and unknown ones are skipped.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCityResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GetCityResponse>() {
    /**
     * Index 0 maps to "data" and index 1 maps to "message". Reordering these names requires
     * changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")
    private val dataAdapter: JsonAdapter<CityInfoSource?> = moshi.adapter(CityInfoSource::class.java, emptySet(), "data")
    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    /**
     * The number is only an initial capacity hint, and the builder grows if the text is longer.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GetCityResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetCityResponse {
        var data: CityInfoSource? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each key is handled as it arrives, so the order of keys in the input does not
            // matter.
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader)
                1 -> message = messageAdapter.fromJson(reader)
                -1 -> {
                    // The name and the value are both skipped to keep the reader aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace. Without it, a reader of the enclosing structure would
        // be left inside this object.
        reader.endObject()
        return GetCityResponse(
                data = data,
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCityResponse?) {
        // Null is refused here rather than written, unless the adapter is wrapped with nullSafe().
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
}
