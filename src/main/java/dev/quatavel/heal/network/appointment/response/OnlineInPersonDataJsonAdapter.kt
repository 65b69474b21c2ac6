/*
 * Converts OnlineInPersonData to and from JSON by combining four delegates: a String adapter, list
 * adapters for TimeslotsData and DaysData, and a primitive boolean adapter. fromJson reads the
 * four keys in any order into nullable locals, and each element of the two arrays goes through its
 * element type's own adapter. The object is built only if all four keys were present, so one
 * missing key rejects the whole object even when both lists parsed. toJson writes date, timeslots,
 * days and timeslot_on in that order, and requires a non-null value.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class OnlineInPersonDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnlineInPersonData>() {
    /**
     * Indices 0 to 3 here drive the when branches below; the fourth JSON name, timeslot_on,
     * differs from its Kotlin property, isTimeslotOn.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "date",
            "timeslots",
            "days",
            "timeslot_on",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "date",
        )

    /**
     * Requested as List<TimeslotsData>, so each array element is decoded by the adapter for
     * TimeslotsData; an empty array gives an empty list, which passes the null checks.
     */
    private val listOfTimeslotsDataAdapter: JsonAdapter<List<TimeslotsData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TimeslotsData::class.java),
            emptySet(),
            "timeslots",
        )

    private val listOfDaysDataAdapter: JsonAdapter<List<DaysData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DaysData::class.java),
            emptySet(),
            "days",
        )

    /**
     * The last argument names the property isTimeslotOn rather than the JSON key timeslot_on; the
     * lookup is for the primitive boolean type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "isTimeslotOn",
        )

    override fun fromJson(reader: JsonReader): OnlineInPersonData {
        var date: String? = null
        var timeslots: List<TimeslotsData>? = null
        var days: List<DaysData>? = null
        var isTimeslotOn: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    date =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "date",
                                "date",
                                reader,
                            )
                }
                1 -> {
                    timeslots =
                        listOfTimeslotsDataAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "timeslots",
                                "timeslots",
                                reader,
                            )
                }
                2 -> {
                    days =
                        listOfDaysDataAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "days",
                                "days",
                                reader,
                            )
                }
                // Case 3 is timeslot_on; errors here report both the property name isTimeslotOn
                // and the JSON key timeslot_on.
                3 -> {
                    isTimeslotOn =
                        booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "isTimeslotOn",
                                "timeslot_on",
                                reader,
                            )
                }
                -1 -> {
                    // For an unmatched key, selectName returns -1 without consuming the name, so
                    // the name and then its value are skipped; an extra key such as "note":{...}
                    // is passed over whole, including its nested contents.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any local still null here means its key was absent; arguments are evaluated in the order
        // date, timeslots, days, isTimeslotOn, so missingProperty throws for the first absent key
        // in that order.
        return OnlineInPersonData(
            date =
                date
                    ?: throw missingProperty(
                        "date",
                        "date",
                        reader,
                    ),
            timeslots =
                timeslots
                    ?: throw missingProperty(
                        "timeslots",
                        "timeslots",
                        reader,
                    ),
            days =
                days
                    ?: throw missingProperty(
                        "days",
                        "days",
                        reader,
                    ),
            isTimeslotOn =
                isTimeslotOn
                    ?: throw missingProperty(
                        "isTimeslotOn",
                        "timeslot_on",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OnlineInPersonData?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("timeslots")
        listOfTimeslotsDataAdapter.toJson(writer, value.timeslots)
        writer.name("days")
        listOfDaysDataAdapter.toJson(writer, value.days)
        writer.name("timeslot_on")
        booleanAdapter.toJson(writer, value.isTimeslotOn)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OnlineInPersonData)"
}
