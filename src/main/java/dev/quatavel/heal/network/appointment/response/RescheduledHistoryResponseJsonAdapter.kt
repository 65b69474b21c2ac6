/*
 * Converts the rescheduled-history reply between JSON and RescheduledHistoryResponse. It matches
 * the two known keys by table position, skips unknown keys and writes both fields back in a fixed
 * order.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RescheduledHistoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RescheduledHistoryResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    /**
     * Here "data" is a single object, not a list, so a JSON array under "data" makes parsing fail.
     */
    private val dataAdapter: JsonAdapter<RescheduledHistoryResponse.Data?> =
        moshi.adapter(RescheduledHistoryResponse.Data::class.java, emptySet(), "data")

    private val messageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): RescheduledHistoryResponse? {
        var data: RescheduledHistoryResponse.Data? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "data" appears twice, the second object replaces the first.
                0 -> data = dataAdapter.fromJson(reader)
                1 -> message = messageAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched key is skipped together with its value, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both arguments may be null, so a body of {} yields a response with no data and no
        // message rather than an error.
        return RescheduledHistoryResponse(data = data, message = message)
    }

    override fun toJson(writer: JsonWriter, value: RescheduledHistoryResponse?) {
        // Writing a null response throws. Wrap this adapter with nullSafe() where a null may be
        // passed.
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

    override fun toString(): String = "GeneratedJsonAdapter(RescheduledHistoryResponse)"
}
