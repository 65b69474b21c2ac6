/*
 * Reads and writes GetPharmacyHistoryResponse as a two-key JSON object, "data" and "message".
 * Parsing fills local variables while scanning the keys and builds the response once the object
 * closes. Writing emits "data" first and then "message" through the same nested adapters.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetPharmacyHistoryResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GetPharmacyHistoryResponse>() {
    /**
     * These positions must match the when branches: 0 for "data" and 1 for "message".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")
    private val dataAdapter: JsonAdapter<PharmacyInfoDataSource?> = moshi.adapter(PharmacyInfoDataSource::class.java, emptySet(), "data")
    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    /**
     * The capacity of 52 covers the 48-character name string: 21 + 26 + 1.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("GetPharmacyHistoryResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetPharmacyHistoryResponse {
        var data: PharmacyInfoDataSource? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When a key repeats, the last occurrence wins, because each match overwrites the
            // local variable.
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader)
                1 -> message = messageAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name and its whole value, including any nested object, are
                    // discarded together.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "data" or "message" leaves that property null.
        return GetPharmacyHistoryResponse(
                data = data,
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetPharmacyHistoryResponse?) {
        // Null is not written. The nullSafe() wrapper is required for that.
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
