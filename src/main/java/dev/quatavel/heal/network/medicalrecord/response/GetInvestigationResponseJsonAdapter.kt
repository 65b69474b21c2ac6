/*
 * Serialises GetInvestigationResponse with a single-pass key loop on read and a fixed two-key
 * write. The "data" value is delegated to a DiagnosticDataInfoSourceData adapter and "message" to
 * a String adapter, both fetched from Moshi when this object is constructed. Keys other than the
 * two listed are read past and discarded, so extra fields in the input do not fail parsing.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetInvestigationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetInvestigationResponse>() {
    /**
     * Example: for {"message":"ok","data":{...}}, selectName returns 1 then 0, because the indices
     * come from this list and not from the input order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")
    private val nullableDiagnosticDataInfoSourceDataAdapter: JsonAdapter<DiagnosticDataInfoSourceData?> =
        moshi.adapter(DiagnosticDataInfoSourceData::class.java, emptySet(), "data")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): GetInvestigationResponse {
        // Defaults stay null when a key is missing, so an empty object {} yields a response with
        // both properties null.
        var investigationData: DiagnosticDataInfoSourceData? = null
        var investigationMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> investigationData = nullableDiagnosticDataInfoSourceDataAdapter.fromJson(reader)
                1 -> investigationMessage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetInvestigationResponse(
            data = investigationData,
            message = investigationMessage
        )
    }

    override fun toJson(writer: JsonWriter, value: GetInvestigationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableDiagnosticDataInfoSourceDataAdapter.toJson(writer, value.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetInvestigationResponse)"
}
