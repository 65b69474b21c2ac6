/*
 * Converts PaymentData to and from a JSON object with 22 optional keys. fromJson keeps one
 * nullable local per property and loops over the object's keys. selectName maps each known key to
 * its position in options, and the when sends the value to one of three shared adapters chosen by
 * the property's type. Unknown keys are skipped, and no key is required, so an empty object yields
 * a PaymentData with every property null. toJson writes all 22 keys in the same fixed order.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentData>() {
    /**
     * A key's position here is the index matched in fromJson; for example, "original_amount" sits
     * at 13, which is the branch that uses doubleAdapter. Inserting a key in the middle shifts
     * every later index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "amount",
            "extension",
            "id",
            "invoice_id",
            "paid_by",
            "payment_date",
            "payment_method",
            "payment_time",
            "status",
            "transaction_id",
            "url",
            "payment_icon",
            "package_code",
            "original_amount",
            "payment_type",
            "package_name",
            "discount",
            "payment_terms",
            "receive_type",
            "coupon_code",
            "coupon_name",
            "coupon_discount",
        )

    /**
     * One String adapter serves all 19 string properties; the "amount" argument only labels the
     * lookup and does not limit where the adapter is used.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "amount")

    /**
     * javaObjectType asks for boxed java.lang.Long so that null can be represented; id and paid_by
     * share this adapter.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Boxed Double is used only for original_amount, which is read and written as a JSON number
     * rather than a string.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "originalAmount")

    override fun toJson(
        writer: JsonWriter,
        value: PaymentData?,
    ) {
        // A null record cannot be written directly; wrapping the adapter with nullSafe() is how a
        // null is allowed through.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, with each value passed to the adapter
        // that matches its property type.
        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("extension")
        stringAdapter.toJson(writer, value.extension)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("invoice_id")
        stringAdapter.toJson(writer, value.invoiceId)
        writer.name("paid_by")
        longAdapter.toJson(writer, value.paidBy)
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
        writer.name("payment_icon")
        stringAdapter.toJson(writer, value.paymentIcon)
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
        writer.name("coupon_code")
        stringAdapter.toJson(writer, value.couponCode)
        writer.name("coupon_name")
        stringAdapter.toJson(writer, value.couponName)
        writer.name("coupon_discount")
        stringAdapter.toJson(writer, value.couponDiscount)
        writer.endObject()
    }

    /**
     * Every local starts as null, so a key that never appears leaves its property null. A key that
     * repeats keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PaymentData {
        var amount: String? = null
        var extension: String? = null
        var id: Long? = null
        var invoiceId: String? = null
        var paidBy: Long? = null
        var paymentDate: String? = null
        var paymentMethod: String? = null
        var paymentTime: String? = null
        var status: String? = null
        var transactionId: String? = null
        var url: String? = null
        var paymentIcon: String? = null
        var packageCode: String? = null
        var originalAmount: Double? = null
        var paymentType: String? = null
        var packageName: String? = null
        var discount: String? = null
        var paymentTerms: String? = null
        var receiveType: String? = null
        var couponCode: String? = null
        var couponName: String? = null
        var couponDiscount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the response adapter, a JSON null here is simply stored rather than
                // rejected, because every property accepts null.
                0 -> amount = stringAdapter.fromJson(reader)
                1 -> extension = stringAdapter.fromJson(reader)
                // The id value goes through the Long adapter, so JSON 42 becomes 42L, while a
                // quoted or fractional value is left to that adapter to accept or refuse.
                2 -> id = longAdapter.fromJson(reader)
                3 -> invoiceId = stringAdapter.fromJson(reader)
                4 -> paidBy = longAdapter.fromJson(reader)
                5 -> paymentDate = stringAdapter.fromJson(reader)
                6 -> paymentMethod = stringAdapter.fromJson(reader)
                7 -> paymentTime = stringAdapter.fromJson(reader)
                8 -> status = stringAdapter.fromJson(reader)
                9 -> transactionId = stringAdapter.fromJson(reader)
                10 -> url = stringAdapter.fromJson(reader)
                11 -> paymentIcon = stringAdapter.fromJson(reader)
                12 -> packageCode = stringAdapter.fromJson(reader)
                // original_amount is the one Double; JSON 150 is read as 150.0.
                13 -> originalAmount = doubleAdapter.fromJson(reader)
                14 -> paymentType = stringAdapter.fromJson(reader)
                15 -> packageName = stringAdapter.fromJson(reader)
                16 -> discount = stringAdapter.fromJson(reader)
                17 -> paymentTerms = stringAdapter.fromJson(reader)
                18 -> receiveType = stringAdapter.fromJson(reader)
                19 -> couponCode = stringAdapter.fromJson(reader)
                20 -> couponName = stringAdapter.fromJson(reader)
                21 -> couponDiscount = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key (selectName gave -1) has its name and value both consumed, so
                    // the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No null checks are made before construction, because every property of PaymentData is
        // nullable.
        return PaymentData(
            amount = amount,
            extension = extension,
            id = id,
            invoiceId = invoiceId,
            paidBy = paidBy,
            paymentDate = paymentDate,
            paymentMethod = paymentMethod,
            paymentTime = paymentTime,
            status = status,
            transactionId = transactionId,
            url = url,
            paymentIcon = paymentIcon,
            packageCode = packageCode,
            originalAmount = originalAmount,
            paymentType = paymentType,
            packageName = packageName,
            discount = discount,
            paymentTerms = paymentTerms,
            receiveType = receiveType,
            couponCode = couponCode,
            couponName = couponName,
            couponDiscount = couponDiscount,
        )
    }

    /**
     * This label appears when the adapter is printed, for example in Moshi error messages and
     * logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PaymentData)"
}
