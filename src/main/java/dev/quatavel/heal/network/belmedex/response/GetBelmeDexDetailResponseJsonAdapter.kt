/*
 * Reads and writes GetBelmeDexDetailResponse as a two-key JSON object. "data" goes to Moshi's
 * PackageDetailSource adapter and "message" to its String adapter. Both properties are nullable,
 * so an absent or null key yields null rather than an error, and unknown keys are skipped.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetBelmeDexDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetBelmeDexDetailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")
    private val dataAdapter: JsonAdapter<PackageDetailSource?> = moshi.adapter(
        PackageDetailSource::class.java, emptySet(), "data",
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "message",
    )

    override fun toJson(writer: JsonWriter, value: GetBelmeDexDetailResponse?) {
        // Null input throws; wrap this adapter with nullSafe() to allow it.
        val r = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, r.data)
        writer.name("message")
        stringAdapter.toJson(writer, r.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GetBelmeDexDetailResponse {
        var data: PackageDetailSource? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here: a JSON null or a missing "data" key leaves data null.
                // GetCategoryResponseJsonAdapter, by contrast, rejects both.
                0 -> data = dataAdapter.fromJson(reader)
                1 -> message = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetBelmeDexDetailResponse(data = data, message = message)
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetBelmeDexDetailResponse)"
}
