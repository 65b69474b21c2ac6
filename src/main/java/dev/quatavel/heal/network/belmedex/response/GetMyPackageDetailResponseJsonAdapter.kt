/*
 * Maps GetMyPackageDetailResponse to and from a JSON object with keys "data" and "message". The
 * first goes to Moshi's MyPackageDetailSource adapter and the second to its String adapter.
 * Reading accepts the keys in any order, keeps the last value when a key repeats, skips unknown
 * keys and returns null for absent ones. Writing emits both keys in table order.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetMyPackageDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetMyPackageDetailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")
    private val dataAdapter: JsonAdapter<MyPackageDetailSource?> = moshi.adapter(
        MyPackageDetailSource::class.java,
        emptySet(),
        "data",
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message",
    )

    override fun toJson(writer: JsonWriter, value: GetMyPackageDetailResponse?) {
        // Throws on a null response object; nullSafe() is the way to write null.
        val r = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, r.data)
        writer.name("message")
        stringAdapter.toJson(writer, r.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GetMyPackageDetailResponse {
        var data: MyPackageDetailSource? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader)
                1 -> message = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised names must be skipped explicitly, since selectName leaves them
                    // unconsumed when it returns -1.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetMyPackageDetailResponse(
            data = data,
            message = message,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetMyPackageDetailResponse)"
}
