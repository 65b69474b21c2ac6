/*
 * Converts TrialChatPackageBody to and from a JSON object with one key, patient_id, reading and
 * writing the number through a Long adapter obtained once from the supplied Moshi instance.
 * Reading tolerates extra keys but requires patient_id to be present and non-null.
 */
package dev.quatavel.heal.network.general.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrialChatPackageBodyJsonAdapter(moshi: Moshi) : JsonAdapter<TrialChatPackageBody>() {
    /**
     * Index 0 of these options is what selectName returns for patient_id, and the when branches
     * below rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("patient_id")
    private val patientIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "patientId")
    override fun toJson(writer: JsonWriter, value_: TrialChatPackageBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("patient_id")
        patientIdAdapter.toJson(writer, value_.patientId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TrialChatPackageBody {
        var patientId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If patient_id appears twice in one object, the later value wins.
                0 -> patientId = patientIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientId", "patient_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails here instead of falling back to a default, so {} throws while
        // {"patient_id": 5, "x": 1} yields patientId 5.
        return TrialChatPackageBody(
            patientId = patientId ?: throw Util.missingProperty("patientId", "patient_id", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrialChatPackageBody)"
}
