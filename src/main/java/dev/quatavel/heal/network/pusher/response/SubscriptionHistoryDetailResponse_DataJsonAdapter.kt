/*
 * Converts a subscription history detail record between JSON and
 * SubscriptionHistoryDetailResponse.Data. Twenty keys map one-to-one onto nullable properties. The
 * three amount fields use a Double adapter, and the other seventeen use one shared String adapter.
 * Reading fills locals in whatever order keys arrive and builds Data once the object ends, so no
 * key is required and unknown keys are skipped.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class SubscriptionHistoryDetailResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionHistoryDetailResponse.Data>() {
  /**
   * Indices 0 to 19 follow this list and must stay aligned with the when branches in fromJson,
   * since inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount",
      "chat_channel_name", "coupon_code", "coupon_discount", "coupon_name", "end_date",
      "expired_date", "hrn", "invoice_number", "original_amount", "patient_name",
      "payment_method", "payment_terms", "start_date", "subscribed_amount", "subscribed_unit",
      "subscription_period", "transaction_date", "transaction_id", "transaction_time")


  /**
   * Used for amount, original_amount and subscribed_amount. The boxed Double type lets a JSON null
   * map to a null property.
   */
  private val doubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

  /**
   * Shared by the remaining seventeen keys, so coupon_discount is handled as text here rather than
   * as a number like the amounts.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "chatChannelName")

  /**
   * Emits keys in the same fixed order as the options list. With Moshi's default writer settings,
   * a null value drops its key instead of writing null.
   */
  override fun toJson(writer: JsonWriter, value: SubscriptionHistoryDetailResponse.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.name("chat_channel_name")
    stringAdapter.toJson(writer, value.chatChannelName)
    writer.name("coupon_code")
    stringAdapter.toJson(writer, value.couponCode)
    writer.name("coupon_discount")
    stringAdapter.toJson(writer, value.couponDiscount)
    writer.name("coupon_name")
    stringAdapter.toJson(writer, value.couponName)
    writer.name("end_date")
    stringAdapter.toJson(writer, value.endDate)
    writer.name("expired_date")
    stringAdapter.toJson(writer, value.expiredDate)
    writer.name("hrn")
    stringAdapter.toJson(writer, value.hrn)
    writer.name("invoice_number")
    stringAdapter.toJson(writer, value.invoiceNumber)
    writer.name("original_amount")
    doubleAdapter.toJson(writer, value.originalAmount)
    writer.name("patient_name")
    stringAdapter.toJson(writer, value.patientName)
    writer.name("payment_method")
    stringAdapter.toJson(writer, value.paymentMethod)
    writer.name("payment_terms")
    stringAdapter.toJson(writer, value.paymentTerms)
    writer.name("start_date")
    stringAdapter.toJson(writer, value.startDate)
    writer.name("subscribed_amount")
    doubleAdapter.toJson(writer, value.subscribedAmount)
    writer.name("subscribed_unit")
    stringAdapter.toJson(writer, value.subscribedUnit)
    writer.name("subscription_period")
    stringAdapter.toJson(writer, value.subscriptionPeriod)
    writer.name("transaction_date")
    stringAdapter.toJson(writer, value.transactionDate)
    writer.name("transaction_id")
    stringAdapter.toJson(writer, value.transactionId)
    writer.name("transaction_time")
    stringAdapter.toJson(writer, value.transactionTime)
    writer.endObject()
  }

  /**
   * Each local stays null unless its key appears, and a repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): SubscriptionHistoryDetailResponse.Data {
    reader.beginObject()
    var amount: Double? = null
    var chatChannelName: String? = null
    var couponCode: String? = null
    var couponDiscount: String? = null
    var couponName: String? = null
    var endDate: String? = null
    var expiredDate: String? = null
    var hrn: String? = null
    var invoiceNumber: String? = null
    var originalAmount: Double? = null
    var patientName: String? = null
    var paymentMethod: String? = null
    var paymentTerms: String? = null
    var startDate: String? = null
    var subscribedAmount: Double? = null
    var subscribedUnit: String? = null
    var subscriptionPeriod: String? = null
    var transactionDate: String? = null
    var transactionId: String? = null
    var transactionTime: String? = null
    while (reader.hasNext()) {
      // For example, {"amount":120.0,"hrn":"X1","promo":5} sets amount to 120.0 and hrn to "X1".
      // promo is skipped through the -1 branch, and the other eighteen fields stay null.
      when (reader.selectName(this.options)) {
        0 -> amount = this.doubleAdapter.fromJson(reader)
        1 -> chatChannelName = this.stringAdapter.fromJson(reader)
        2 -> couponCode = this.stringAdapter.fromJson(reader)
        3 -> couponDiscount = this.stringAdapter.fromJson(reader)
        4 -> couponName = this.stringAdapter.fromJson(reader)
        5 -> endDate = this.stringAdapter.fromJson(reader)
        6 -> expiredDate = this.stringAdapter.fromJson(reader)
        7 -> hrn = this.stringAdapter.fromJson(reader)
        8 -> invoiceNumber = this.stringAdapter.fromJson(reader)
        9 -> originalAmount = this.doubleAdapter.fromJson(reader)
        10 -> patientName = this.stringAdapter.fromJson(reader)
        11 -> paymentMethod = this.stringAdapter.fromJson(reader)
        12 -> paymentTerms = this.stringAdapter.fromJson(reader)
        13 -> startDate = this.stringAdapter.fromJson(reader)
        14 -> subscribedAmount = this.doubleAdapter.fromJson(reader)
        15 -> subscribedUnit = this.stringAdapter.fromJson(reader)
        16 -> subscriptionPeriod = this.stringAdapter.fromJson(reader)
        17 -> transactionDate = this.stringAdapter.fromJson(reader)
        18 -> transactionId = this.stringAdapter.fromJson(reader)
        19 -> transactionTime = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so the reader sits after this object for any enclosing
    // adapter that reads on.
    reader.endObject()
    // Every argument is passed by name, so this call doesn't depend on the constructor's parameter
    // order.
    return SubscriptionHistoryDetailResponse.Data(
        amount = amount,
        chatChannelName = chatChannelName,
        couponCode = couponCode,
        couponDiscount = couponDiscount,
        couponName = couponName,
        endDate = endDate,
        expiredDate = expiredDate,
        hrn = hrn,
        invoiceNumber = invoiceNumber,
        originalAmount = originalAmount,
        patientName = patientName,
        paymentMethod = paymentMethod,
        paymentTerms = paymentTerms,
        startDate = startDate,
        subscribedAmount = subscribedAmount,
        subscribedUnit = subscribedUnit,
        subscriptionPeriod = subscriptionPeriod,
        transactionDate = transactionDate,
        transactionId = transactionId,
        transactionTime = transactionTime,
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(SubscriptionHistoryDetailResponse.Data)"
}
