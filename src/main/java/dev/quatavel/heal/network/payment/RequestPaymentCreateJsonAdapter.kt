/*
 * Converts RequestPaymentCreate to and from a JSON object with the keys payment_method and
 * appointment_id, handing each value to a String or Long adapter taken from the given Moshi.
 * Reading matches each key against a prebuilt options table and stores values in nullable locals.
 * The object is built only after the JSON object closes, and it throws if either key is absent or
 * holds null. Writing emits both keys in a fixed order and rejects a null value.
 */
package dev.quatavel.heal.network.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestPaymentCreateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestPaymentCreate>() {

    /**
     * The index order here must match the when branches in fromJson, where 0 is payment_method and
     * 1 is appointment_id.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("payment_method", "appointment_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paymentMethod")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "appointmentId")

    override fun toString(): String = "GeneratedJsonAdapter(RequestPaymentCreate)"

    override fun fromJson(reader: JsonReader): RequestPaymentCreate {
        reader.beginObject()

        // Null means the key has not been seen yet, and a repeated key overwrites the earlier
        // value, so the last one wins.
        var paymentMethod: String? = null
        var appointmentId: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    paymentMethod = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
                }
                1 -> {
                    appointmentId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appointmentId", "appointment_id", reader)
                }
            }
        }

        reader.endObject()

        // A missing key is found only here, after the whole object has been read.
        return RequestPaymentCreate(
            paymentMethod = paymentMethod
                ?: throw Util.missingProperty("paymentMethod", "payment_method", reader),
            appointmentId = appointmentId
                ?: throw Util.missingProperty("appointmentId", "appointment_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestPaymentCreate?) {
        // For example, toJson(writer, null) throws here instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("payment_method")
        stringAdapter.toJson(writer, value.paymentMethod)
        writer.name("appointment_id")
        longAdapter.toJson(writer, value.appointmentId)
        writer.endObject()
    }
}
