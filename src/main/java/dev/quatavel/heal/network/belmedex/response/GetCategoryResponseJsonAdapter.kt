/*
 * Converts GetCategoryResponse to and from JSON while requiring both properties to be present and
 * non-null. Each value goes through a Moshi delegate. An explicit JSON null fails as soon as it is
 * read, and a key that never appears fails after the object closes, so every returned instance has
 * both fields set.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GetCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetCategoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")
    /**
     * Typed as non-null CategoryInfoData, yet fromJson still checks the result, because the
     * delegate may return null when it reads a JSON null.
     */
    private val dataAdapter: JsonAdapter<CategoryInfoData> = moshi.adapter(
        CategoryInfoData::class.java,
        emptySet(),
        "data",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message",
    )

    override fun toJson(writer: JsonWriter, value: GetCategoryResponse?) {
        val r = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, r.data)
        writer.name("message")
        stringAdapter.toJson(writer, r.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GetCategoryResponse {
        var data: CategoryInfoData? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = dataAdapter.fromJson(reader)
                    // An explicit null, e.g. {"data":null}, throws here via Util.unexpectedNull
                    // instead of waiting for the missing-property check.
                    if (data == null) throw Util.unexpectedNull("data_", "data", reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    // The same early rejection applies to {"message":null}, whatever value data
                    // already holds.
                    if (message == null) throw Util.unexpectedNull("message", "message", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null. For example, {"message":"ok"} fails with
        // Util.missingProperty for data; data is checked before message.
        return GetCategoryResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetCategoryResponse)"
}
