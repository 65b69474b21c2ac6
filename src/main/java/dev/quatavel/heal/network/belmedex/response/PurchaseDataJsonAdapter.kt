/*
 * Reads and writes PurchaseData as a JSON object with one key, payment_url. fromJson skips every
 * other key and returns an object whose url is null when the key is absent. toJson writes that key
 * alone.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class PurchaseDataJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseData>() {

    private val options = JsonReader.Options.of("payment_url")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): PurchaseData? {
        var paymentUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If payment_url appears more than once, the last value read is kept.
                0 -> paymentUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name was not consumed by selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Always returns a PurchaseData, never null, even for an empty JSON object.
        return PurchaseData(url = paymentUrl)
    }

    override fun toJson(writer: JsonWriter, value: PurchaseData?) {
        // A null object is rejected rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("payment_url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PurchaseData)"
    }
}
