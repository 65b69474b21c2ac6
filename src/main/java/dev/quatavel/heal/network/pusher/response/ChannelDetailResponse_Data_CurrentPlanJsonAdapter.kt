/*
 * Converts ChannelDetailResponse.Data.CurrentPlan, the type of Data's current_plan property, to
 * and from a JSON object with twenty keys. Only amount, original_amount and subscribed_amount are
 * numbers. The other seventeen, including every date, time, identifier and coupon_discount, are
 * kept as plain strings with no parsing. fromJson accepts keys in any order through index lookup,
 * while toJson writes them in the order of options.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChannelDetailResponse_Data_CurrentPlanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChannelDetailResponse.Data.CurrentPlan>() {
    /**
     * Positions 0 through 19 in this list are the numbers tested by the when branches in fromJson.
     * Keep the two in the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "amount",
            "chat_channel_name",
            "coupon_code",
            "coupon_discount",
            "coupon_name",
            "end_date",
            "expired_date",
            "hrn",
            "invoice_number",
            "original_amount",
            "patient_name",
            "payment_method",
            "payment_terms",
            "start_date",
            "subscribed_amount",
            "subscribed_unit",
            "subscription_period",
            "transaction_date",
            "transaction_id",
            "transaction_time",
        )

    /**
     * Backs the three amount fields. Because they are read as Double, a whole-number JSON value
     * such as 150000 comes back as 150000.0 and is written out in that form.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "amount",
        )

    /**
     * Backs all seventeen String fields. The name it is created with does not restrict which
     * fields use it.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "chatChannelName",
        )

    override fun toJson(
        writer: JsonWriter,
        value_: ChannelDetailResponse.Data.CurrentPlan?,
    ) {
        // Throws instead of writing JSON null, so a null CurrentPlan can only be written through a
        // nullSafe wrapper of this adapter.
        val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // The twenty names are written in the same order as options, each followed by the adapter
        // for its type. A null field still has its name written, and the writer's serializeNulls
        // setting decides whether the pair is kept.
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("chat_channel_name")
        stringAdapter.toJson(writer, value_.chatChannelName)
        writer.name("coupon_code")
        stringAdapter.toJson(writer, value_.couponCode)
        writer.name("coupon_discount")
        stringAdapter.toJson(writer, value_.couponDiscount)
        writer.name("coupon_name")
        stringAdapter.toJson(writer, value_.couponName)
        writer.name("end_date")
        stringAdapter.toJson(writer, value_.endDate)
        writer.name("expired_date")
        stringAdapter.toJson(writer, value_.expiredDate)
        writer.name("hrn")
        stringAdapter.toJson(writer, value_.hrn)
        writer.name("invoice_number")
        stringAdapter.toJson(writer, value_.invoiceNumber)
        writer.name("original_amount")
        doubleAdapter.toJson(writer, value_.originalAmount)
        writer.name("patient_name")
        stringAdapter.toJson(writer, value_.patientName)
        writer.name("payment_method")
        stringAdapter.toJson(writer, value_.paymentMethod)
        writer.name("payment_terms")
        stringAdapter.toJson(writer, value_.paymentTerms)
        writer.name("start_date")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("subscribed_amount")
        doubleAdapter.toJson(writer, value_.subscribedAmount)
        writer.name("subscribed_unit")
        stringAdapter.toJson(writer, value_.subscribedUnit)
        writer.name("subscription_period")
        stringAdapter.toJson(writer, value_.subscriptionPeriod)
        writer.name("transaction_date")
        stringAdapter.toJson(writer, value_.transactionDate)
        writer.name("transaction_id")
        stringAdapter.toJson(writer, value_.transactionId)
        writer.name("transaction_time")
        stringAdapter.toJson(writer, value_.transactionTime)
        writer.endObject()
    }

    /**
     * Every field starts null and is set only when its key is seen, so partial objects are
     * accepted without error, and a repeated key keeps its last value. For example, {"amount":
     * 99.5, "hrn": "X1"} gives amount 99.5 and hrn "X1", with the other eighteen fields null.
     */
    override fun fromJson(reader: JsonReader): ChannelDetailResponse.Data.CurrentPlan {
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
            when (reader.selectName(options)) {
                0 -> amount = doubleAdapter.fromJson(reader)
                1 -> chatChannelName = stringAdapter.fromJson(reader)
                2 -> couponCode = stringAdapter.fromJson(reader)
                // coupon_discount goes through the String adapter rather than doubleAdapter. Its
                // text is kept as given, and no numeric check is made here.
                3 -> couponDiscount = stringAdapter.fromJson(reader)
                4 -> couponName = stringAdapter.fromJson(reader)
                5 -> endDate = stringAdapter.fromJson(reader)
                6 -> expiredDate = stringAdapter.fromJson(reader)
                7 -> hrn = stringAdapter.fromJson(reader)
                8 -> invoiceNumber = stringAdapter.fromJson(reader)
                9 -> originalAmount = doubleAdapter.fromJson(reader)
                10 -> patientName = stringAdapter.fromJson(reader)
                11 -> paymentMethod = stringAdapter.fromJson(reader)
                12 -> paymentTerms = stringAdapter.fromJson(reader)
                13 -> startDate = stringAdapter.fromJson(reader)
                14 -> subscribedAmount = doubleAdapter.fromJson(reader)
                15 -> subscribedUnit = stringAdapter.fromJson(reader)
                16 -> subscriptionPeriod = stringAdapter.fromJson(reader)
                17 -> transactionDate = stringAdapter.fromJson(reader)
                18 -> transactionId = stringAdapter.fromJson(reader)
                19 -> transactionTime = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any key outside options is dropped without error. Skipping both the name and
                    // its value keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // Closing the object here leaves the reader just past it, so an enclosing reader can
        // continue with its own next key.
        reader.endObject()
        // All twenty values are passed by name, so a missing key becomes an explicit null argument
        // rather than a constructor default.
        return ChannelDetailResponse.Data.CurrentPlan(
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

    /**
     * Names the target type when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ChannelDetailResponse.Data.CurrentPlan)"
}
