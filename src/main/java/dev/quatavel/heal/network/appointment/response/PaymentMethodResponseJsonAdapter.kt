/*
 * Converts the payment-method reply between JSON and PaymentMethodResponse. It reads the two
 * top-level keys and hands the option list to a list adapter from Moshi, which uses the Data
 * adapter for each element. Both directions share the adapters built once in the constructor, so
 * the Moshi instance must already resolve PaymentMethodResponse.Data when this adapter is created.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentMethodResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentMethodResponse>() {

    /**
     * selectName returns a position in this list, and that position must match the numbered when
     * branches below. Reordering these names would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    private val dataAdapter: JsonAdapter<List<PaymentMethodResponse.Data?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PaymentMethodResponse.Data::class.java
            ),
            emptySet(),
            "data"
        )

    private val messageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): PaymentMethodResponse? {
        var data: List<PaymentMethodResponse.Data?>? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader)
                1 -> message = messageAdapter.fromJson(reader)
                -1 -> {
                    // When selectName returns -1, the unknown key has not been consumed, so both
                    // its name and its value are skipped. Extra fields from the server are ignored
                    // this way.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its field null. A repeated key keeps the last value read.
        return PaymentMethodResponse(data, message)
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodResponse?) {
        // Writing a null response throws, so callers that may pass null need the nullSafe()
        // wrapper.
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

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodResponse)"
}
