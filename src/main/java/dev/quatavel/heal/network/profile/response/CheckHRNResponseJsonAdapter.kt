/*
 * Reads and writes CheckHRNResponse as a JSON object with "data" and "message" keys. The nested
 * object is handed to the adapter Moshi provides for CheckHRNResponse.Data, and the message goes
 * to Moshi's String adapter.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckHRNResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckHRNResponse>() {
    /**
     * The order here is the reverse of the add-member adapter: "data" is index 0 and "message" is
     * 1, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "message",
    )

    private val dataAdapter: JsonAdapter<CheckHRNResponse.Data> =
        moshi.adapter(CheckHRNResponse.Data::class.java, emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(CheckHRNResponse)"

    override fun fromJson(reader: JsonReader): CheckHRNResponse {
        var _reader = reader
        _reader.beginObject()
        var data: CheckHRNResponse.Data? = null
        var message: String? = null
        // A body without "data", such as one that carries only a message, yields a
        // CheckHRNResponse whose data is null.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(_reader)
                1 -> message = stringAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown keys give -1; both the name and the whole value are skipped,
                    // including any nested object.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return CheckHRNResponse(
            data = data,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckHRNResponse?) {
        // Writing a null response throws; wrap this adapter with nullSafe() when null must be
        // written.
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
