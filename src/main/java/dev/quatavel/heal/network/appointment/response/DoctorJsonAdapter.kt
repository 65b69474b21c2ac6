/*
 * Converts Doctor to and from JSON, where all four keys are optional strings read and written
 * through one shared nullable String adapter. fromJson matches each key by its index in options,
 * leaves any key that never appears as null and skips unknown keys, so {} parses to a Doctor with
 * every field null. toJson writes the keys in the fixed order language, experience, experience_mm,
 * avatar.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DoctorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Doctor>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "language",
            "experience",
            "experience_mm",
            "avatar",
        )

    /**
     * One adapter serves all four fields; the "language" argument is only the name passed to the
     * lookup, while the same adapter reads and writes every string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "language",
        )

    override fun fromJson(reader: JsonReader): Doctor {
        var language: String? = null
        var experience: String? = null
        var experienceMm: String? = null
        var avatar: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 2 is the key experience_mm, which lands in experienceMm; a later duplicate of
            // any key replaces the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    language = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    experience = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    experienceMm = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Doctor(
            language = language,
            experience = experience,
            experienceMm = experienceMm,
            avatar = avatar,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Doctor?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)
        writer.name("experience")
        nullableStringAdapter.toJson(writer, value.experience)
        writer.name("experience_mm")
        nullableStringAdapter.toJson(writer, value.experienceMm)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Doctor)"
}
