/*
 * Reads and writes a single service entry from a package option, handling thirteen keys with four
 * shared adapters. The Long adapter covers the three identifiers, the String adapter five text
 * fields, the Int adapter four counters and the Double adapter the discount amount. fromJson fills
 * nullable locals in whatever order the keys arrive and builds the object once the closing brace
 * is consumed. toJson writes the same thirteen keys back in table order. No nested object adapter
 * is involved, so this adapter needs only Moshi's built-in boxed scalar adapters.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentMethodResponse_ServiceDataSourceJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentMethodResponse.ServiceDataSource>() {

    /**
     * Index 6 is discount_amount, the only key routed to doubleAdapter. Editing this list means
     * renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "package_sale_id", "service_id", "service_name",
        "duration", "duration_type", "discount_amount",
        "discount_type", "no_charge", "payment_type",
        "frequency", "service_image", "remaining_frequency"
    )

    /**
     * Used for id, package_sale_id and service_id. It is boxed, so a JSON null gives null.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Handles service_name, duration_type, discount_type, payment_type and service_image. The
     * "serviceName" argument does not restrict it to one field.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serviceName")

    /**
     * Used for duration, no_charge, frequency and remaining_frequency. A value above 2147483647
     * makes parsing throw instead of overflowing.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "duration")

    /**
     * Whole numbers are accepted too, so a JSON 5 becomes 5.0.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "discountAmount")

    override fun fromJson(reader: JsonReader): PaymentMethodResponse.ServiceDataSource? {

        // The locals start as null, so any key missing from the object stays null in the result.
        var id: Long? = null
        var packageSaleId: Long? = null
        var serviceId: Long? = null
        var serviceName: String? = null
        var duration: Int? = null
        var durationType: String? = null
        var discountAmount: Double? = null
        var discountType: String? = null
        var noCharge: Int? = null
        var paymentType: String? = null
        var frequency: Int? = null
        var serviceImage: String? = null
        var remainingFrequency: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A type mismatch, such as the text "abc" for duration, makes the read throw, and no
            // partial ServiceDataSource is returned.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                1 -> packageSaleId = longAdapter.fromJson(reader)
                2 -> serviceId = longAdapter.fromJson(reader)
                3 -> serviceName = stringAdapter.fromJson(reader)
                4 -> duration = integerAdapter.fromJson(reader)
                5 -> durationType = stringAdapter.fromJson(reader)
                6 -> discountAmount = doubleAdapter.fromJson(reader)
                7 -> discountType = stringAdapter.fromJson(reader)
                8 -> noCharge = integerAdapter.fromJson(reader)
                9 -> paymentType = stringAdapter.fromJson(reader)
                10 -> frequency = integerAdapter.fromJson(reader)
                11 -> serviceImage = stringAdapter.fromJson(reader)
                // remaining_frequency is read on its own. Nothing here checks it against
                // frequency.
                12 -> remainingFrequency = integerAdapter.fromJson(reader)
                -1 -> {
                    // The unknown key was not consumed by selectName, so its name has to be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Named arguments tie each local to its property, so reordering the constructor parameters
        // does not mix up the values.
        return PaymentMethodResponse.ServiceDataSource(
            id = id,
            packageSaleId = packageSaleId,
            serviceId = serviceId,
            serviceName = serviceName,
            duration = duration,
            durationType = durationType,
            discountAmount = discountAmount,
            discountType = discountType,
            noCharge = noCharge,
            paymentType = paymentType,
            frequency = frequency,
            serviceImage = serviceImage,
            remainingFrequency = remainingFrequency
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodResponse.ServiceDataSource?) {
        // A null entry is refused here. Nullable elements in the services list depend on the
        // wrapping the list adapter applies.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("package_sale_id")
        longAdapter.toJson(writer, value.packageSaleId)
        writer.name("service_id")
        longAdapter.toJson(writer, value.serviceId)
        writer.name("service_name")
        stringAdapter.toJson(writer, value.serviceName)
        writer.name("duration")
        integerAdapter.toJson(writer, value.duration)
        writer.name("duration_type")
        stringAdapter.toJson(writer, value.durationType)
        writer.name("discount_amount")
        // The Double is written as a decimal, so a server value of 5 goes out as 5.0.
        doubleAdapter.toJson(writer, value.discountAmount)
        writer.name("discount_type")
        stringAdapter.toJson(writer, value.discountType)
        writer.name("no_charge")
        integerAdapter.toJson(writer, value.noCharge)
        writer.name("payment_type")
        stringAdapter.toJson(writer, value.paymentType)
        writer.name("frequency")
        integerAdapter.toJson(writer, value.frequency)
        writer.name("service_image")
        stringAdapter.toJson(writer, value.serviceImage)
        writer.name("remaining_frequency")
        integerAdapter.toJson(writer, value.remainingFrequency)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PaymentMethodResponse.ServiceDataSource)"
}
