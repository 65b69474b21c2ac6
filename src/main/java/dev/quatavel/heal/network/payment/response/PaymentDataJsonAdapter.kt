/*
 * Converts PaymentData to and from a JSON object with one key, payment_url, and passes the string
 * itself to Moshi's String adapter. fromJson walks the object's names and keeps the last
 * payment_url it sees. It drops every other key, so a reply without payment_url yields a null
 * paymentUrl.
 */
package dev.quatavel.heal.network.payment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment_url")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "paymentUrl")

  override fun toJson(writer: JsonWriter, value: PaymentData?): Unit {
    if (value == null) {
      // Null input cannot be written here; callers who want a JSON null must wrap this adapter
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_url")
    stringAdapter.toJson(writer, value.paymentUrl)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PaymentData {
    var paymentUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentData(
        paymentUrl = paymentUrl
    )
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PaymentData").append(')')
  }
}
