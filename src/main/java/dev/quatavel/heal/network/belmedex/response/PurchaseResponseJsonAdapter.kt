/*
 * Converts PurchaseResponse to and from a two-key JSON object. The nested "data" object goes to
 * Moshi's adapter for PurchaseData and "message" goes to a String adapter. Both child adapters are
 * resolved once at construction and shared by reading and writing.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PurchaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseResponse>() {
    /**
     * The cases in fromJson use these positions, with 0 for data and 1 for message.
     */
    val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    /**
     * An error while parsing the nested PurchaseData escapes from this adapter's call and stops
     * the whole response read.
     */
    val dataAdapter: JsonAdapter<PurchaseData?> = moshi.adapter(PurchaseData::class.java, emptySet<Annotation>(), "data")
    val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "message")

    override fun toJson(writer: JsonWriter, value: PurchaseResponse?) {
        if (value == null) {
            // A null response is refused here. Wrapping with nullSafe() writes JSON null before
            // this point.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.`data`)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PurchaseResponse {
        var `data`: PurchaseData? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                /*data*/ 0 -> `data` = dataAdapter.fromJson(reader)
                /*message*/ 1 -> message = messageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and then skipValue discard an unmatched key and its value, even a
                    // nested one, so extra top-level fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared keep their initial null, so {} yields a response with null data
        // and null message.
        return PurchaseResponse(
            `data` = `data`,
            message = message,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseResponse)"
}
