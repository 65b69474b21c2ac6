/*
 * Converts ValidCouponResponse to and from JSON with Moshi and, unlike the nullable nested types,
 * requires both keys. fromJson rejects an explicit null as soon as its key is read, and reports an
 * absent key only after the whole object has been consumed. toJson writes message, then data.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidCouponResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidCouponResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
        "data"
    )

    /**
     * Typed as non-null, so fromJson turns a null result from this adapter into an error instead
     * of storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    private val couponDataAdapter: JsonAdapter<CouponData> = moshi.adapter(
        CouponData::class.java,
        emptySet(),
        "data"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ValidCouponResponse)"

    override fun fromJson(reader: JsonReader): ValidCouponResponse {
        var message: String? = null
        var data: CouponData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a body such as {"message":null}, this throws from Util.unexpectedNull at
                // once, naming both the property and its JSON key.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader
                )
                // The property label is data_ while the JSON key is data, so error text carries
                // both names.
                1 -> data = couponDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, and missingProperty reports it here;
        // for example, {"message":"ok"} fails on data.
        return ValidCouponResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidCouponResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        couponDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
