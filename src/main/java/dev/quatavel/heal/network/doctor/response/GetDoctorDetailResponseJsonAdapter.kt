/*
 * Converts GetDoctorDetailResponse to and from JSON with the keys data and message. The data value
 * is handed to whichever adapter Moshi resolves for DoctorDetailDataSource, so that adapter parses
 * the nested object while this one only walks the outer keys.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetDoctorDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetDoctorDetailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "message"
    )

    private val dataAdapter: JsonAdapter<DoctorDetailDataSource?> =
        moshi.adapter(DoctorDetailDataSource::class.java, emptySet(), "data")

    private val messageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toJson(writer: JsonWriter, value: GetDoctorDetailResponse?) {
        // A null response is refused; wrap with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GetDoctorDetailResponse? {
        var data: DoctorDetailDataSource? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is data and 1 is message, matching the option table's order.
                0 -> data = dataAdapter.fromJson(reader)
                1 -> message = messageAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetDoctorDetailResponse(data, message)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetDoctorDetailResponse)"
    }
}
