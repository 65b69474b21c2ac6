/*
 * Reads and writes the subscription payment success object, mapping each of its 18 snake_case JSON
 * keys to the matching property of SubscriptionPaymentSuccessData. fromJson walks the object key
 * by key and uses the position returned by matching against options to pick a field. Once the
 * object ends, it builds the data class. toJson writes the same keys in that fixed order. Four
 * value adapters, one per value type, are created once from the Moshi instance and shared by both
 * directions.
 */
package dev.quatavel.heal.network.payment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionPaymentSuccessDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionPaymentSuccessData>() {
  /**
   * Order matters: each key's position is its number in the when of fromJson, so amount is 4 and
   * is read by amountAdapter, and coupon_discount is 17. A new key must be appended with a
   * matching branch, or every later branch reads into the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "payment_method",
      "invoice_id", "transaction_id", "amount", "payment_date", "payment_time", "paid_by",
      "package_code", "original_amount", "payment_type", "package_name", "discount",
      "payment_terms", "receive_type", "coupon_name", "coupon_code", "coupon_discount")

  /**
   * javaObjectType asks for the boxed Long, matching the Long? type. This one adapter serves both
   * id and paid_by.
   */
  private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  /**
   * Shared by all 14 String properties, not only paymentMethod.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "paymentMethod")

  private val amountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "amount")

  private val originalAmountAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "originalAmount")

  override fun toJson(writer: JsonWriter, value: SubscriptionPaymentSuccessData?) {
    // A null object is rejected rather than written, so callers holding a nullable value must wrap
    // this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("payment_method")
    stringAdapter.toJson(writer, value.paymentMethod)
    writer.name("invoice_id")
    stringAdapter.toJson(writer, value.invoiceId)
    writer.name("transaction_id")
    stringAdapter.toJson(writer, value.transactionId)
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    // payment_date and payment_time are written from transactionDate and transactionTime, whose
    // names differ from the keys.
    writer.name("payment_date")
    stringAdapter.toJson(writer, value.transactionDate)
    writer.name("payment_time")
    stringAdapter.toJson(writer, value.transactionTime)
    writer.name("paid_by")
    idAdapter.toJson(writer, value.paidBy)
    writer.name("package_code")
    stringAdapter.toJson(writer, value.packageCode)
    writer.name("original_amount")
    originalAmountAdapter.toJson(writer, value.originalAmount)
    writer.name("payment_type")
    stringAdapter.toJson(writer, value.paymentType)
    writer.name("package_name")
    stringAdapter.toJson(writer, value.packageName)
    writer.name("discount")
    stringAdapter.toJson(writer, value.discount)
    writer.name("payment_terms")
    stringAdapter.toJson(writer, value.paymentTerms)
    writer.name("receive_type")
    stringAdapter.toJson(writer, value.receiveType)
    writer.name("coupon_name")
    stringAdapter.toJson(writer, value.couponName)
    writer.name("coupon_code")
    stringAdapter.toJson(writer, value.couponCode)
    writer.name("coupon_discount")
    stringAdapter.toJson(writer, value.couponDiscount)
    writer.endObject()
  }

  /**
   * Every field starts null and stays null if its key is absent, so an empty object {} yields an
   * instance with all 18 properties null.
   */
  override fun fromJson(reader: JsonReader): SubscriptionPaymentSuccessData {
    var id: Long? = null
    var paymentMethod: String? = null
    var invoiceId: String? = null
    var transactionId: String? = null
    var amount: Int? = null
    var transactionDate: String? = null
    var transactionTime: String? = null
    var paidBy: Long? = null
    var packageCode: String? = null
    var originalAmount: Double? = null
    var paymentType: String? = null
    var packageName: String? = null
    var discount: String? = null
    var paymentTerms: String? = null
    var receiveType: String? = null
    var couponName: String? = null
    var couponCode: String? = null
    var couponDiscount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys are matched in any order, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> paymentMethod = stringAdapter.fromJson(reader)
        2 -> invoiceId = stringAdapter.fromJson(reader)
        3 -> transactionId = stringAdapter.fromJson(reader)
        4 -> amount = amountAdapter.fromJson(reader)
        5 -> transactionDate = stringAdapter.fromJson(reader)
        6 -> transactionTime = stringAdapter.fromJson(reader)
        7 -> paidBy = idAdapter.fromJson(reader)
        8 -> packageCode = stringAdapter.fromJson(reader)
        9 -> originalAmount = originalAmountAdapter.fromJson(reader)
        10 -> paymentType = stringAdapter.fromJson(reader)
        11 -> packageName = stringAdapter.fromJson(reader)
        12 -> discount = stringAdapter.fromJson(reader)
        13 -> paymentTerms = stringAdapter.fromJson(reader)
        14 -> receiveType = stringAdapter.fromJson(reader)
        15 -> couponName = stringAdapter.fromJson(reader)
        16 -> couponCode = stringAdapter.fromJson(reader)
        17 -> couponDiscount = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a nested object or array whole, which keeps the reader aligned
          // on the next key.
          reader.skipValue()
        }
      }
    }
    // endObject expects the closing brace next, which holds once hasNext has returned false.
    reader.endObject()
    return SubscriptionPaymentSuccessData(
        id = id,
        paymentMethod = paymentMethod,
        invoiceId = invoiceId,
        transactionId = transactionId,
        amount = amount,
        transactionDate = transactionDate,
        transactionTime = transactionTime,
        paidBy = paidBy,
        packageCode = packageCode,
        originalAmount = originalAmount,
        paymentType = paymentType,
        packageName = packageName,
        discount = discount,
        paymentTerms = paymentTerms,
        receiveType = receiveType,
        couponName = couponName,
        couponCode = couponCode,
        couponDiscount = couponDiscount
    )
  }

  /**
   * 57 is only the builder's starting capacity; the text itself comes from the appends.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SubscriptionPaymentSuccessData").append(')') }
}
