/*
 * Reads and writes CreatePharmacyResponse as a JSON object with two keys, "data" and "message".
 * Each value goes to a nested adapter that Moshi supplies. fromJson reads the object in one pass,
 * and toJson writes both keys in a fixed order.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreatePharmacyResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CreatePharmacyResponse>() {
    /**
     * The order of the names sets the when branches below: 0 is "data" and 1 is "message".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")
    private val dataAdapter: JsonAdapter<CreatePharmacyDataSource?> = moshi.adapter(CreatePharmacyDataSource::class.java, emptySet(), "data")
    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CreatePharmacyResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CreatePharmacyResponse {
        var data: CreatePharmacyDataSource? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key that is not listed here. If a key appears twice,
            // the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader)
                1 -> message = messageAdapter.fromJson(reader)
                -1 -> {
                    // Both skips are needed so the reader moves past the unknown value as well and
                    // stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is missing from the input leaves its property null.
        return CreatePharmacyResponse(
                data = data,
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreatePharmacyResponse?) {
        if (value_ == null) {
            // A null top-level value is rejected, so writing null requires the nullSafe() wrapper.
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
