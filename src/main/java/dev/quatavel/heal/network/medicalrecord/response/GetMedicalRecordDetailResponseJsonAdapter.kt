/*
 * Turns JSON objects into GetMedicalRecordDetailResponse and back. Reading opens the object,
 * matches each key against the two option names, fills a local per match, and constructs the
 * response once the object closes. Writing emits "data" and then "message". Nested values go
 * through the MedicalRecordDetailDataSource and String adapters, each created from Moshi at
 * construction time.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetMedicalRecordDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetMedicalRecordDetailResponse>() {
    /**
     * A name's position in this list is the index selectName returns when that key matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")
    private val nullableMedicalRecordDetailDataSourceAdapter: JsonAdapter<MedicalRecordDetailDataSource?> =
        moshi.adapter(MedicalRecordDetailDataSource::class.java, emptySet(), "data")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): GetMedicalRecordDetailResponse {
        var data: MedicalRecordDetailDataSource? = null
        var medicalRecordDetailMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested adapter consumes the entire "data" value, so the loop continues at
                // the following key.
                0 -> data = nullableMedicalRecordDetailDataSourceAdapter.fromJson(reader)
                1 -> medicalRecordDetailMessage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetMedicalRecordDetailResponse(
            data = data,
            message = medicalRecordDetailMessage
        )
    }

    override fun toJson(writer: JsonWriter, value: GetMedicalRecordDetailResponse?) {
        // Passing null fails with NullPointerException and no JSON is written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableMedicalRecordDetailDataSourceAdapter.toJson(writer, value.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetMedicalRecordDetailResponse)"
}
