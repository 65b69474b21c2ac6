/*
 * Converts PurchasePackageResponse to and from a two-key JSON object. The nested "data" object
 * goes to Moshi's adapter for PurchasePackageData and the "message" text goes to a String adapter.
 * Both child adapters are looked up once, when the class is built, and every read and write reuses
 * them.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PurchasePackageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PurchasePackageResponse>() {
    /**
     * Index 0 is data and index 1 is message, and the cases in fromJson depend on this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    /**
     * A failure inside the nested object, such as a wrong type under one of its keys, escapes from
     * this adapter's call and aborts the whole response read.
     */
    val dataAdapter: JsonAdapter<PurchasePackageData?> = moshi.adapter(PurchasePackageData::class.java, emptySet<Annotation>(), "data")
    val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "message")

    override fun toJson(writer: JsonWriter, value: PurchasePackageResponse?) {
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

    override fun fromJson(reader: JsonReader): PurchasePackageResponse {
        var `data`: PurchasePackageData? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                /*data*/ 0 -> `data` = dataAdapter.fromJson(reader)
                /*message*/ 1 -> message = messageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched key is dropped name first, then value, so a reply with extra
                    // top-level fields still parses.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing data key, or one holding JSON null, leaves data null in the result.
        return PurchasePackageResponse(
            `data` = `data`,
            message = message,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(PurchasePackageResponse)"
}
