/*
 * Reads and writes PaymentSuccessData as a flat JSON object of nineteen keys. Each value goes to
 * one of four shared Moshi adapters, picked by the property's type: Long, String, Int or Double.
 * toJson writes the keys in one fixed order. fromJson accepts them in any order, ignores unknown
 * keys and leaves absent ones null.
 */
package dev.quatavel.heal.network.payment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentSuccessDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentSuccessData>() {
  /**
   * Index order here is the contract with the when in fromJson: id is 0 and expire_date is 18. A
   * new name must be appended at the end together with a branch numbered 19, and reordering would
   * route values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "payment_method",
      "invoice_id", "transaction_id", "amount", "payment_date", "payment_time", "paid_by",
      "package_code", "original_amount", "payment_type", "package_name", "discount", "payment_terms",
      "receive_type", "coupon_name", "coupon_code", "coupon_discount", "expire_date")

  /**
   * Shared by id and paid_by; the boxed Long type lets a JSON null come back as null instead of
   * failing.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Serves all fifteen string-typed properties; Moshi's string reading also accepts a JSON number,
   * so a discount of 10 arrives as the string "10".
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "paymentMethod")

  /**
   * Reads amount as a whole number that fits in an Int: 1500 parses, while 1500.5 or 3000000000
   * fails with a JsonDataException instead of being rounded or clipped.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "amount")

  /**
   * original_amount is a Double, so 1500.5 is kept here, though the same number under amount would
   * be rejected.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "originalAmount")

  override fun toJson(writer: JsonWriter, value: PaymentSuccessData?): Unit {
    if (value == null) {
      // Refuses a null value outright; wrapping the adapter with nullSafe() is the way to emit a
      // JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("payment_method")
    stringAdapter.toJson(writer, value.paymentMethod)
    writer.name("invoice_id")
    stringAdapter.toJson(writer, value.invoiceId)
    writer.name("transaction_id")
    stringAdapter.toJson(writer, value.transactionId)
    writer.name("amount")
    integerAdapter.toJson(writer, value.amount)
    writer.name("payment_date")
    // transactionDate goes out under payment_date, the same name fromJson maps back to it.
    stringAdapter.toJson(writer, value.transactionDate)
    writer.name("payment_time")
    stringAdapter.toJson(writer, value.transactionTime)
    writer.name("paid_by")
    longAdapter.toJson(writer, value.paidBy)
    writer.name("package_code")
    stringAdapter.toJson(writer, value.packageCode)
    writer.name("original_amount")
    doubleAdapter.toJson(writer, value.originalAmount)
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
    writer.name("expire_date")
    stringAdapter.toJson(writer, value.expireDate)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PaymentSuccessData {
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
    var expireDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched option's index, or -1 without consuming the name when it is
      // not listed. A repeated key runs its branch again, and the later value replaces the earlier
      // one.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader)
        1 -> paymentMethod = stringAdapter.fromJson(reader)
        2 -> invoiceId = stringAdapter.fromJson(reader)
        3 -> transactionId = stringAdapter.fromJson(reader)
        4 -> amount = integerAdapter.fromJson(reader)
        5 -> transactionDate = stringAdapter.fromJson(reader)
        6 -> transactionTime = stringAdapter.fromJson(reader)
        7 -> paidBy = longAdapter.fromJson(reader)
        8 -> packageCode = stringAdapter.fromJson(reader)
        9 -> originalAmount = doubleAdapter.fromJson(reader)
        10 -> paymentType = stringAdapter.fromJson(reader)
        11 -> packageName = stringAdapter.fromJson(reader)
        12 -> discount = stringAdapter.fromJson(reader)
        13 -> paymentTerms = stringAdapter.fromJson(reader)
        14 -> receiveType = stringAdapter.fromJson(reader)
        15 -> couponName = stringAdapter.fromJson(reader)
        16 -> couponCode = stringAdapter.fromJson(reader)
        17 -> couponDiscount = stringAdapter.fromJson(reader)
        18 -> expireDate = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both steps are needed: skipName drops the unmatched name and skipValue discards its
          // whole value, nested objects or arrays included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentSuccessData(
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
        couponDiscount = couponDiscount,
        expireDate = expireDate
    )
  }

  /**
   * The capacity 48 is only a starting size for the builder; the 40-character label fits within
   * it.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PaymentSuccessData").append(')')
  }
}
