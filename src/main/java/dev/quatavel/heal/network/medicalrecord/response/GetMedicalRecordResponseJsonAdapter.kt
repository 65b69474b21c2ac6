/*
 * Handles JSON for GetMedicalRecordResponse, whose "data" key carries a list of
 * MedicalRecordDataSource stored in medicalRecords. fromJson loops over the object's keys once,
 * routing "message" to a String adapter and "data" to a list adapter built from a parameterised
 * List type. toJson writes "message" first, then "data". Both adapters come from the given Moshi
 * at construction.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetMedicalRecordResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetMedicalRecordResponse>() {
    /**
     * This order is reversed from the other adapters: index 0 means "message" and 1 means "data",
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableListOfMedicalRecordDataSourceAdapter: JsonAdapter<List<MedicalRecordDataSource>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MedicalRecordDataSource::class.java), emptySet(), "medicalRecords")

    override fun fromJson(reader: JsonReader): GetMedicalRecordResponse {
        var responseMessage: String? = null
        var medicalRecords: List<MedicalRecordDataSource>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> responseMessage = nullableStringAdapter.fromJson(reader)
                // A repeated "data" key replaces the list read earlier rather than merging the
                // two.
                1 -> medicalRecords = nullableListOfMedicalRecordDataSourceAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetMedicalRecordResponse(
            message = responseMessage,
            medicalRecords = medicalRecords
        )
    }

    override fun toJson(writer: JsonWriter, value: GetMedicalRecordResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableListOfMedicalRecordDataSourceAdapter.toJson(writer, value.medicalRecords)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetMedicalRecordResponse)"
}
