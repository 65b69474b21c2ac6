/*
 * Converts a payment response between JSON and SubscriptionPaymentResponse using an object with
 * the keys data and message. The data value is handed to the SubscriptionPaymentSuccessData
 * adapter, which matches its own keys; message is read as a plain string.
 */
package dev.quatavel.heal.network.payment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionPaymentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionPaymentResponse>() {
  /**
   * An option's position is the number matched in fromJson: data is 0 and message is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

  private val dataAdapter: JsonAdapter<SubscriptionPaymentSuccessData> =
      moshi.adapter(SubscriptionPaymentSuccessData::class.java, emptySet(), "data")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toJson(writer: JsonWriter, value: SubscriptionPaymentResponse?) {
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

  override fun fromJson(reader: JsonReader): SubscriptionPaymentResponse {
    var data: SubscriptionPaymentSuccessData? = null
    var message: String? = null
    reader.beginObject()
    // Keys may arrive in any order. A missing key leaves its field null, and a repeated key keeps
    // the last value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader)
        1 -> message = messageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscriptionPaymentResponse(
        data = data,
        message = message
    )
  }

  /**
   * 49 is the exact length of the result: 21 for the prefix, 27 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SubscriptionPaymentResponse").append(')') }
}
