/*
 * Converts GetBillingHistoryResponse to and from a JSON object with "data" and "message". The data
 * value goes to the BillingDataSource adapter that Moshi supplies, which handles the nested
 * object's keys, and message goes through the plain string adapter.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetBillingHistoryResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetBillingHistoryResponse>() {
  /**
   * Index 0 is data and index 1 is message, which matches the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

  private val billingDataSourceAdapter: JsonAdapter<GetBillingHistoryResponse.BillingDataSource?> =
    moshi.adapter(GetBillingHistoryResponse.BillingDataSource::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Only the response object itself must be non-null; its fields may be null and are still passed
   * to their adapters.
   */
  override fun toJson(writer: JsonWriter, value_: GetBillingHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    billingDataSourceAdapter.toJson(writer, value_.data)

    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * A missing key leaves its property null, and a repeated key overwrites its earlier value, so
   * the last one wins. Any other key is skipped along with its whole value.
   */
  override fun fromJson(reader: JsonReader): GetBillingHistoryResponse {
    var data: GetBillingHistoryResponse.BillingDataSource? = null
    var message: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = billingDataSourceAdapter.fromJson(reader)
        1 -> message = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return GetBillingHistoryResponse(
        data = data,
        message = message
    )
  }

  override fun toString(): String {
    return buildString(43) {
        append("GeneratedJsonAdapter(").append("GetBillingHistoryResponse").append(')')
    }
  }
}
