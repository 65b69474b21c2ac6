/*
 * Converts the payment object inside a rescheduled-history response between JSON and
 * RescheduledHistoryResponse.Data.EachData.Payment, using a Moshi reader and writer. The
 * constructor gets one delegate adapter per value type from Moshi (boxed Int, String, boxed Long)
 * and reuses it for every property of that type. fromJson reads the keys in any order into local
 * nullables and builds the Payment once the object closes. toJson writes the fourteen keys back in
 * a fixed order. No property is required, so a missing or null key only leaves that property null.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RescheduledHistoryResponse_Data_EachData_PaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RescheduledHistoryResponse.Data.EachData.Payment>() {
  /**
   * selectName returns an entry's position in this list, and the when branches in fromJson depend
   * on that order: "id" is 4 and "url" is 13. Adding a key means appending it here and adding a
   * branch with the matching index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "created_at",
      "deposit_number", "extension", "id", "invoice_id", "paid_by", "path", "payment_date",
      "payment_method", "payment_time", "status", "transaction_id", "url")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null. The trailing
   * "amount" only labels the lookup and is not matched against JSON keys.
   */
  private val amountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "amount")

  /**
   * This one String adapter serves all eleven string properties, even though its label names only
   * createdAt.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  /**
   * Shared by id and paid_by. The boxed Long type lets either of them be null.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * The number passed to buildString is only the builder's starting capacity, and the resulting
   * text does not depend on it.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("RescheduledHistoryResponse.Data.EachData.Payment").append(')')
     }

  override fun fromJson(reader: JsonReader): RescheduledHistoryResponse.Data.EachData.Payment {
    // Every property starts as null and stays null if its key never appears, so an empty object {}
    // yields a Payment with all fourteen fields null.
    var amount: Int? = null
    var createdAt: String? = null
    var depositNumber: String? = null
    var extension: String? = null
    var id: Long? = null
    var invoiceId: String? = null
    var paidBy: Long? = null
    var path: String? = null
    var paymentDate: String? = null
    var paymentMethod: String? = null
    var paymentTime: String? = null
    var status: String? = null
    var transactionId: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key occurs twice, each branch simply reassigns its local, so the later value replaces
      // the earlier one.
      when (reader.selectName(options)) {
        0 -> amount = amountAdapter.fromJson(reader)
        1 -> createdAt = stringAdapter.fromJson(reader)
        2 -> depositNumber = stringAdapter.fromJson(reader)
        3 -> extension = stringAdapter.fromJson(reader)
        4 -> id = longAdapter.fromJson(reader)
        5 -> invoiceId = stringAdapter.fromJson(reader)
        6 -> paidBy = longAdapter.fromJson(reader)
        7 -> path = stringAdapter.fromJson(reader)
        8 -> paymentDate = stringAdapter.fromJson(reader)
        9 -> paymentMethod = stringAdapter.fromJson(reader)
        10 -> paymentTime = stringAdapter.fromJson(reader)
        11 -> status = stringAdapter.fromJson(reader)
        12 -> transactionId = stringAdapter.fromJson(reader)
        13 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value as the next token. skipValue also
          // discards a nested object or array as a whole.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so an enclosing adapter resumes reading right after this object.
    reader.endObject()
    return RescheduledHistoryResponse.Data.EachData.Payment(
        amount = amount,
        createdAt = createdAt,
        depositNumber = depositNumber,
        extension = extension,
        id = id,
        invoiceId = invoiceId,
        paidBy = paidBy,
        path = path,
        paymentDate = paymentDate,
        paymentMethod = paymentMethod,
        paymentTime = paymentTime,
        status = status,
        transactionId = transactionId,
        url = url,
    )
  }

  override fun toJson(writer: JsonWriter, value: RescheduledHistoryResponse.Data.EachData.Payment?) {
    // A null Payment is rejected instead of being written as JSON null. Callers that need null
    // output wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. Whether a null key appears in the output
    // then depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("deposit_number")
    stringAdapter.toJson(writer, value.depositNumber)
    writer.name("extension")
    stringAdapter.toJson(writer, value.extension)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("invoice_id")
    stringAdapter.toJson(writer, value.invoiceId)
    writer.name("paid_by")
    longAdapter.toJson(writer, value.paidBy)
    writer.name("path")
    stringAdapter.toJson(writer, value.path)
    writer.name("payment_date")
    stringAdapter.toJson(writer, value.paymentDate)
    writer.name("payment_method")
    stringAdapter.toJson(writer, value.paymentMethod)
    writer.name("payment_time")
    stringAdapter.toJson(writer, value.paymentTime)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("transaction_id")
    stringAdapter.toJson(writer, value.transactionId)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
