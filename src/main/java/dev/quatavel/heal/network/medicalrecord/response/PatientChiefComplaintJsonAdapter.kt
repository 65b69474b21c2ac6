/*
 * Converts PatientChiefComplaint to and from JSON with Moshi's streaming reader and writer; Moshi
 * finds it by name through generateAdapter = true, so the detail response's complaint list reads
 * each element through it. All four fields share one String adapter.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PatientChiefComplaintJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PatientChiefComplaint>() {

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PatientChiefComplaint)")
    }

    /**
     * Positions 0 to 3 select the field in fromJson's when; reordering this list without the
     * branches mixes fields up.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Duration",
        "EncodedDate", 
        "Location", 
        "ProblemDescription",
    )

    /**
     * The String adapter reads JSON null as null and turns a number into its text, so "Duration":3
     * reads as "3", while an object throws JsonDataException.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "duration")

    override fun fromJson(reader: JsonReader): PatientChiefComplaint {
        var duration: String? 
        var encodedDate: String? 
        var location: String? 
        var problemDescription: String?

        reader.beginObject()

        duration = null
        encodedDate = null
        location = null
        problemDescription = null

        // A missing key stays null and a repeated key keeps its last value; unknown keys are
        // skipped name first, since selectName leaves them unread.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> duration = stringAdapter.fromJson(reader)
                1 -> encodedDate = stringAdapter.fromJson(reader)
                2 -> location = stringAdapter.fromJson(reader)
                3 -> problemDescription = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PatientChiefComplaint(
            duration = duration,
            encodedDate = encodedDate,
            location = location,
            problemDescription = problemDescription
        )
    }

    override fun toJson(writer: JsonWriter, value: PatientChiefComplaint?) {
        // A null complaint is rejected unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Duration")
        stringAdapter.toJson(writer, value.duration)
        writer.name("EncodedDate")
        stringAdapter.toJson(writer, value.encodedDate)
        writer.name("Location")
        stringAdapter.toJson(writer, value.location)
        writer.name("ProblemDescription")
        stringAdapter.toJson(writer, value.problemDescription)
        writer.endObject()
    }
}
