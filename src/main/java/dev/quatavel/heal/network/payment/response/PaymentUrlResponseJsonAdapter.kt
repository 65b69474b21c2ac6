/*
 * Converts PaymentUrlResponse to and from a JSON object with the keys data and message, with
 * PaymentData nested under data. Both directions use adapters obtained from moshi at construction,
 * so the nested PaymentData object, including its payment_url, is read and written by that type's
 * own adapter. Keys may arrive in any order; unrecognised ones are skipped and missing ones leave
 * nulls.
 */
package dev.quatavel.heal.network.payment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentUrlResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentUrlResponse>() {
  /**
   * Positions fix the branch numbers in fromJson: data is 0 and message is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

  private val paymentDataAdapter: JsonAdapter<PaymentData?> =
      moshi.adapter(PaymentData::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toJson(writer: JsonWriter, value: PaymentUrlResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    paymentDataAdapter.toJson(writer, value.data)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PaymentUrlResponse {
    var data: PaymentData? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = paymentDataAdapter.fromJson(reader)
        1 -> message = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the entire unknown value, so an unexpected nested object does not
          // derail the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentUrlResponse(
        data = data,
        message = message
    )
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PaymentUrlResponse").append(')')
  }
}
