/*
 * Reads and writes one payment option object. Each of its eleven JSON keys is matched by position
 * in a prebuilt options table, and the parsed value goes into a local that starts as null. Scalar
 * fields share one adapter per type. The services array goes through a list adapter that Moshi
 * backs with the ServiceDataSource adapter for each element. toJson writes every key in a fixed
 * order, so the output follows the table order whatever the input order was.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentMethodResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentMethodResponse.Data>() {

    /**
     * The index that selectName returns is the position in this list, so the list must stay
     * aligned with the branches numbered 0 to 10 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "icon", "label", "type", "value", "package_id", "discount_type",
        "discount", "package_code", "payment_type", "no_charge", "services"
    )

    /**
     * This one String adapter serves all seven string fields. The "icon" argument does not limit
     * it to that field.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    /**
     * javaObjectType asks for the boxed Long, so a JSON null becomes null instead of failing.
     * value and packageId both use this adapter.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "value")

    /**
     * Boxed Int for no_charge. A number outside the Int range, such as 3000000000, makes parsing
     * throw instead of wrapping around.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "noCharge")

    /**
     * Moshi looks up the element adapter for ServiceDataSource when this list adapter is built, so
     * a lookup failure shows up when this adapter is constructed.
     */
    private val serviceListAdapter: JsonAdapter<List<PaymentMethodResponse.ServiceDataSource?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PaymentMethodResponse.ServiceDataSource::class.java
            ),
            emptySet(),
            "services"
        )

    override fun fromJson(reader: JsonReader): PaymentMethodResponse.Data? {
        var icon: String? = null
        var label: String? = null
        var type: String? = null
        var value: Long? = null
        var packageId: Long? = null
        var discountType: String? = null
        var discount: String? = null
        var packageCode: String? = null
        var paymentType: String? = null
        var noCharge: Int? = null
        var services: List<PaymentMethodResponse.ServiceDataSource?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> icon = stringAdapter.fromJson(reader)
                1 -> label = stringAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader)
                // A JSON 12.0 reads as 12, but 12.5 throws because it is not an exact whole
                // number.
                3 -> value = longAdapter.fromJson(reader)
                4 -> packageId = longAdapter.fromJson(reader)
                5 -> discountType = stringAdapter.fromJson(reader)
                // discount is read as a string, and a numeric JSON value such as 10 comes back as
                // "10".
                6 -> discount = stringAdapter.fromJson(reader)
                7 -> packageCode = stringAdapter.fromJson(reader)
                8 -> paymentType = stringAdapter.fromJson(reader)
                9 -> noCharge = integerAdapter.fromJson(reader)
                10 -> services = serviceListAdapter.fromJson(reader)
                -1 -> {
                    // Unmatched keys are dropped with their whole value, including nested objects
                    // or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every argument is nullable, so an empty object {} produces a Data with all eleven fields
        // null.
        return PaymentMethodResponse.Data(
            icon = icon,
            label = label,
            type = type,
            value = value,
            packageId = packageId,
            discountType = discountType,
            discount = discount,
            packageCode = packageCode,
            paymentType = paymentType,
            noCharge = noCharge,
            services = services
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodResponse.Data?) {
        // A null Data is refused here. A list containing null elements relies on the wrapping the
        // list adapter applies.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order even when a value is null. Whether null entries
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("value")
        longAdapter.toJson(writer, value.value)
        writer.name("package_id")
        longAdapter.toJson(writer, value.packageId)
        writer.name("discount_type")
        stringAdapter.toJson(writer, value.discountType)
        writer.name("discount")
        stringAdapter.toJson(writer, value.discount)
        writer.name("package_code")
        stringAdapter.toJson(writer, value.packageCode)
        writer.name("payment_type")
        stringAdapter.toJson(writer, value.paymentType)
        writer.name("no_charge")
        integerAdapter.toJson(writer, value.noCharge)
        writer.name("services")
        serviceListAdapter.toJson(writer, value.services)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodResponse.Data)"
}
