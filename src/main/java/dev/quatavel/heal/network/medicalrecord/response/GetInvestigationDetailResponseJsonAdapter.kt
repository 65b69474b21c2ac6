/*
 * Maps GetInvestigationDetailResponse to and from a JSON object. fromJson must start at an object:
 * it calls beginObject, makes one pass over the keys via selectName, then calls endObject, after
 * which the constructor receives whatever was collected. toJson writes "data" then "message", each
 * through the adapter built for it from the injected Moshi.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetInvestigationDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetInvestigationDetailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")
    private val nullablePatientDiagnosticDetailDataInfoSourceAdapter: JsonAdapter<PatientDiagnosticDetailDataInfoSource?> =
        moshi.adapter(PatientDiagnosticDetailDataInfoSource::class.java, emptySet(), "data")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): GetInvestigationDetailResponse {
        var investigationDetail: PatientDiagnosticDetailDataInfoSource? = null
        var investigationDetailMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> investigationDetail = nullablePatientDiagnosticDetailDataInfoSourceAdapter.fromJson(reader)
                1 -> investigationDetailMessage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, nested objects included, so the loop resumes at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just past this object for any enclosing
        // parser.
        reader.endObject()
        return GetInvestigationDetailResponse(
            data = investigationDetail,
            message = investigationDetailMessage
        )
    }

    override fun toJson(writer: JsonWriter, value: GetInvestigationDetailResponse?) {
        // A null response throws here instead of producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullablePatientDiagnosticDetailDataInfoSourceAdapter.toJson(writer, value.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetInvestigationDetailResponse)"
}
