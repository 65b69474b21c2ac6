/*
 * Parses and writes AppointmentCreatedResponse, where both fields are mandatory. fromJson reads
 * the nested data object through Moshi's AppointmentData adapter and the message through a String
 * adapter. It then refuses to build the result unless both fields were seen with non-null values.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class AppointmentCreatedResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppointmentCreatedResponse>() {
    public val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    /**
     * Nested parsing is delegated, so any error inside the data object propagates out of fromJson.
     */
    public val appointmentDataAdapter: JsonAdapter<AppointmentData> = moshi.adapter(AppointmentData::class.java,
            emptySet(), "data")

    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    public override fun fromJson(reader: JsonReader): AppointmentCreatedResponse {
        var data: AppointmentData? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for data or message fails at once, and the reader is passed in
                // so the error can report where it occurred.
                0 -> data = appointmentDataAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "data_",
                    "data",
                    reader,
                )
                1 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "message",
                    "message",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so a body with just a message is fully consumed
        // before missingProperty reports data as missing.
        return AppointmentCreatedResponse(
            data = data ?: throw missingProperty("data_", "data", reader),
            message = message ?: throw missingProperty("message", "message", reader),
        )
    }

    /**
     * toJson requires a non-null value and writes data before message.
     */
    public override fun toJson(writer: JsonWriter, value: AppointmentCreatedResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        appointmentDataAdapter.toJson(writer, value.data)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("AppointmentCreatedResponse").append(')')
        }
}
