/*
 * Converts an OnlineInPersonTimeSlotResponse to and from a JSON object with two required keys,
 * "data" and "message". Reading walks the object's keys and matches each one against a prebuilt
 * options table. Each value is handed to a Moshi-supplied adapter, and keys it does not know are
 * skipped. The response is built only after endObject, and only if both values were seen. Writing
 * emits both keys in a fixed order.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnlineInPersonTimeSlotResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnlineInPersonTimeSlotResponse>() {
    /**
     * The index of each name is what selectName returns, so 0 means "data" and 1 means "message";
     * reordering this list would mismatch the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    private val dataAdapter: JsonAdapter<OnlineInPersonData> =
        moshi.adapter(OnlineInPersonData::class.java, emptySet(), "data")

    private val messageAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toJson(
        writer: JsonWriter,
        value: OnlineInPersonTimeSlotResponse?,
    ) {
        // A null response cannot be written directly; callers wrap this adapter with nullSafe() to
        // allow it.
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

    override fun fromJson(reader: JsonReader): OnlineInPersonTimeSlotResponse {
        var data: OnlineInPersonData? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws at once instead of leaving data unset. If the
                    // key repeats, the later value replaces the earlier one.
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }

                1 -> {
                    message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }

                -1 -> {
                    // selectName returned -1 for an unknown key, so both its name and its value
                    // must be consumed to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which turns into a missingProperty
        // error here rather than a partly built response.
        return OnlineInPersonTimeSlotResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(OnlineInPersonTimeSlotResponse)"
}
