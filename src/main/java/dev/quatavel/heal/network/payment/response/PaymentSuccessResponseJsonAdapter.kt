/*
 * Converts PaymentSuccessResponse to and from a JSON object with the keys data and message. The
 * data value goes whole to the PaymentSuccessData adapter that Moshi supplies, so its nineteen
 * fields are parsed there. message goes through the String adapter. Unknown keys are skipped and
 * absent ones stay null.
 */
package dev.quatavel.heal.network.payment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentSuccessResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentSuccessResponse>() {
  /**
   * Index 0 is data and index 1 is message, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

  private val paymentSuccessDataAdapter: JsonAdapter<PaymentSuccessData?> =
      moshi.adapter(PaymentSuccessData::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toJson(writer: JsonWriter, value: PaymentSuccessResponse?): Unit {
    if (value == null) {
      // Writing a null response is refused here; nullSafe() is the way to allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    paymentSuccessDataAdapter.toJson(writer, value.data)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PaymentSuccessResponse {
    var data: PaymentSuccessData? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Reading data consumes the entire nested object, so the loop resumes at the next
        // top-level key.
        0 -> data = paymentSuccessDataAdapter.fromJson(reader)
        1 -> message = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentSuccessResponse(
        data = data,
        message = message
    )
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PaymentSuccessResponse").append(')')
  }
}
