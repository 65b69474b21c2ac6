/*
 * Converts MissedCallRequestBody to and from a JSON object with four required, non-null fields.
 * fromJson walks the object's keys once, matches each against the options table and fills one
 * local per field. It builds the body only after every local is set. toJson writes the four keys
 * in a fixed order through the shared Long and String adapters that Moshi supplies at
 * construction.
 */
package dev.quatavel.heal.network.appointment.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class MissedCallRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MissedCallRequestBody>() {
    /**
     * Key order here fixes the indexes selectName returns (0 appointmentId, 1 doctorId, 2
     * callerType, 3 patient_id), so reordering it breaks the when branches below.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("appointmentId", "doctorId", "callerType", "patient_id")

    /**
     * One primitive-long adapter is shared by all three id fields.
     */
    public val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "appointmentId")

    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "callerType")

    public override fun fromJson(reader: JsonReader): MissedCallRequestBody {
        var appointmentId: Long? = null
        var doctorId: Long? = null
        var callerType: String? = null
        var patientId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input is read again, and its later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 ->
                    appointmentId = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "appointmentId",
                        "appointmentId",
                        reader,
                    )
                1 ->
                    doctorId = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "doctorId",
                        "doctorId",
                        reader,
                    )
                2 ->
                    callerType = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "callerType",
                        "callerType",
                        reader,
                    )
                // Errors for this field name both the Kotlin property patientId and the JSON key
                // patient_id, since the two differ.
                3 ->
                    patientId = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "patientId",
                        "patient_id",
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
        // Any key absent from the input leaves its local null, so construction throws
        // missingProperty; for example, an object lacking doctorId fails here even if the other
        // three fields parsed.
        return MissedCallRequestBody(
            appointmentId = appointmentId ?: throw missingProperty("appointmentId", "appointmentId", reader),
            doctorId = doctorId ?: throw missingProperty("doctorId", "doctorId", reader),
            callerType = callerType ?: throw missingProperty("callerType", "callerType", reader),
            patientId = patientId ?: throw missingProperty("patientId", "patient_id", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value: MissedCallRequestBody?) {
        // The adapter itself rejects a null body, so callers that need null output must wrap it
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appointmentId")
        longAdapter.toJson(writer, value.appointmentId)
        writer.name("doctorId")
        longAdapter.toJson(writer, value.doctorId)
        writer.name("callerType")
        stringAdapter.toJson(writer, value.callerType)
        writer.name("patient_id")
        longAdapter.toJson(writer, value.patientId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("MissedCallRequestBody").append(')')
        }
}
