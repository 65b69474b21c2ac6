/*
 * Maps JSON objects to DaysData and back, with options fixing the key indices date=0 and disable=1
 * that the when branches in fromJson rely on. fromJson fills two nullable locals as keys arrive in
 * any order and skips unknown keys. It builds DaysData only after endObject, so a key that never
 * appeared and a key given as null are reported by different exceptions. toJson always writes both
 * keys, date first.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class DaysDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DaysData>() {
    /**
     * Positions here must match the when branches in fromJson; reordering the names without the
     * branches would put each value in the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "date",
            "disable",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "date",
        )

    /**
     * Looked up for the primitive boolean type rather than the boxed Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "disable",
        )

    override fun fromJson(reader: JsonReader): DaysData {
        var date: String? = null
        var disable: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null such as {"date": null} fails here with unexpectedNull,
                    // before the missing-key check below is reached.
                    date =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "date",
                                "date",
                                reader,
                            )
                }
                1 -> {
                    disable =
                        booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "disable",
                                "disable",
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

        // A local that is still null here means its key never appeared; for example, {"disable":
        // true} on its own throws missingProperty for date.
        return DaysData(
            date =
                date
                    ?: throw missingProperty(
                        "date",
                        "date",
                        reader,
                    ),
            disable =
                disable
                    ?: throw missingProperty(
                        "disable",
                        "disable",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DaysData?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("disable")
        booleanAdapter.toJson(writer, value.disable)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DaysData)"
}
