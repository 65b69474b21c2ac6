/*
 * Maps JSON objects to OnDemandTimeSlotResponse and back, handing the nested data object to the
 * adapter Moshi returns for TimeslotData. fromJson accepts message and data in any order and skips
 * unknown keys. After endObject it checks that both keys were seen, so the contents of the payload
 * are read by that delegate while their presence is checked here. toJson writes message and then
 * data, and requires a non-null response.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class OnDemandTimeSlotResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnDemandTimeSlotResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "message",
            "data",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    /**
     * Resolved once in the constructor, so a Moshi instance that cannot supply an adapter for
     * TimeslotData fails when this adapter is created rather than on the first parse.
     */
    private val timeslotDataAdapter: JsonAdapter<TimeslotData> =
        moshi.adapter(
            TimeslotData::class.java,
            emptySet(),
            "data",
        )

    override fun fromJson(reader: JsonReader): OnDemandTimeSlotResponse {
        var message: String? = null
        var data: TimeslotData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "message",
                                "message",
                                reader,
                            )
                }
                // A null payload, as in {"message":"x","data":null}, throws unexpectedNull at this
                // point; the exception names the property as data_ and the JSON key as data.
                1 -> {
                    data =
                        timeslotDataAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "data_",
                                "data",
                                reader,
                            )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only keys that never appeared reach these missingProperty checks; for example,
        // {"message":"x"} on its own fails on data.
        return OnDemandTimeSlotResponse(
            message =
                message
                    ?: throw missingProperty(
                        "message",
                        "message",
                        reader,
                    ),
            data =
                data
                    ?: throw missingProperty(
                        "data_",
                        "data",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OnDemandTimeSlotResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        timeslotDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OnDemandTimeSlotResponse)"
}
