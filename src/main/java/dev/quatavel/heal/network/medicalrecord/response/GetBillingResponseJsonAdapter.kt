/*
 * Reads and writes GetBillingResponse as a JSON object keyed "data" and "message". fromJson scans
 * the object's keys in whatever order they arrive, passes each known value to the matching nested
 * adapter, and builds the response only after the closing brace. toJson always emits both keys,
 * "data" first. Both nested adapters are looked up from the supplied Moshi once, when this adapter
 * is built, and reused on every call.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetBillingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetBillingResponse>() {
    /**
     * Index order matters: selectName yields 0 for "data", 1 for "message" and -1 for anything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")
    private val nullableListOfBillingDataSourceAdapter: JsonAdapter<List<BillingDataSource>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BillingDataSource::class.java), emptySet(), "data")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    override fun fromJson(reader: JsonReader): GetBillingResponse {
        // Both locals start null, so an absent key leaves its property null, and a repeated key
        // keeps its last value.
        var billingData: List<BillingDataSource>? = null
        var billingMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> billingData = nullableListOfBillingDataSourceAdapter.fromJson(reader)
                1 -> billingMessage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetBillingResponse(
            data = billingData,
            message = billingMessage
        )
    }

    override fun toJson(writer: JsonWriter, value: GetBillingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfBillingDataSourceAdapter.toJson(writer, value.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetBillingResponse)"
}
