/*
 * Converts ServiceSource to and from JSON by hand, using Moshi's streaming reader and writer. The
 * constructor asks the Moshi instance for one adapter per value type, and both directions reuse
 * those adapters. fromJson matches each key against a fixed name table and sends the value to the
 * matching adapter, while toJson writes the same keys in the same order. The name table's indices
 * must stay aligned with the when branches in fromJson and with the data class's @Json names.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Every adapter is looked up once here, so a Moshi instance missing a needed adapter fails at
 * construction, not during a parse.
 */
class ServiceSourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceSource>() {
    /**
     * selectName returns a key's position in this list, so "discount" gives 0 and
     * "remaining_frequency" gives 20. Reordering or inserting a name without renumbering the when
     * branches would store values in the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("discount", "discount_type", "display_label_mobile", "doctors",
            "duration", "duration_type", "frequency", "no_charge", "no_limit", "package_id",
            "payment_type", "service_id", "speciality_id", "service_doctors", "service_image",
            "service_name", "service_name_mm", "service_description", "service_description_mm",
            "package_service_id", "remaining_frequency")

    /**
     * The boxed Integer type accepts JSON null. A number that is not a whole Int, such as 2.5,
     * makes the read throw and aborts the whole object. The last argument only labels the property
     * for Moshi's lookup errors.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "discount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "discountType")

    /**
     * Builds the List<Long> type at runtime because of erasure, so Moshi can choose a collection
     * adapter whose elements are read as boxed Long.
     */
    private val nullableListLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "doctors")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "packageId")

    /**
     * Moshi's Object adapter gives back whatever JSON shape arrives: maps, lists, strings,
     * booleans or null. Numbers come back as Double, so a payment_type of 1 is stored as 1.0.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "paymentType")

    private val nullableListStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "serviceDoctors")

    /**
     * Each value starts as null and is assigned only when its key is seen. A missing key therefore
     * stays null, and a key that appears twice keeps its last value. No required-field check
     * follows, because every property is nullable.
     */
    override fun fromJson(reader: JsonReader): ServiceSource {
        var discount: Int? = null
        var discountType: String? = null
        var displayLabelMobile: String? = null
        var doctors: List<Long>? = null
        var duration: Int? = null
        var durationType: String? = null
        var frequency: Int? = null
        var noCharge: Int? = null
        var noLimit: Int? = null
        var packageId: Long? = null
        var paymentType: Any? = null
        var serviceId: Long? = null
        var specialityId: Int? = null
        var serviceDoctors: List<String>? = null
        var serviceImage: String? = null
        var serviceName: String? = null
        var serviceNameMm: String? = null
        var serviceDescription: String? = null
        var serviceDescriptionMm: String? = null
        var packageServiceId: Long? = null
        var remainingFrequency: Int? = null
        // beginObject makes the parse throw if the next token is not a JSON object, for example an
        // array or a bare string.
        reader.beginObject()
        while (reader.hasNext()) {
            // A matched name is already consumed, so each branch only needs to read the value.
            when (reader.selectName(options)) {
                0 -> {
                    discount = nullableIntAdapter.fromJson(reader)
                }

                1 -> {
                    discountType = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    displayLabelMobile = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    doctors = nullableListLongAdapter.fromJson(reader)
                }

                4 -> {
                    duration = nullableIntAdapter.fromJson(reader)
                }

                5 -> {
                    durationType = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    frequency = nullableIntAdapter.fromJson(reader)
                }

                7 -> {
                    noCharge = nullableIntAdapter.fromJson(reader)
                }

                8 -> {
                    noLimit = nullableIntAdapter.fromJson(reader)
                }

                9 -> {
                    packageId = nullableLongAdapter.fromJson(reader)
                }

                10 -> {
                    paymentType = nullableAnyAdapter.fromJson(reader)
                }

                11 -> {
                    serviceId = nullableLongAdapter.fromJson(reader)
                }

                12 -> {
                    specialityId = nullableIntAdapter.fromJson(reader)
                }

                13 -> {
                    serviceDoctors = nullableListStringAdapter.fromJson(reader)
                }

                14 -> {
                    serviceImage = nullableStringAdapter.fromJson(reader)
                }

                15 -> {
                    serviceName = nullableStringAdapter.fromJson(reader)
                }

                16 -> {
                    serviceNameMm = nullableStringAdapter.fromJson(reader)
                }

                17 -> {
                    serviceDescription = nullableStringAdapter.fromJson(reader)
                }

                18 -> {
                    serviceDescriptionMm = nullableStringAdapter.fromJson(reader)
                }

                19 -> {
                    packageServiceId = nullableLongAdapter.fromJson(reader)
                }

                20 -> {
                    remainingFrequency = nullableIntAdapter.fromJson(reader)
                }

                -1 -> {
                    // -1 means the key is not in the table. Both the name and its value must be
                    // consumed, or the next hasNext or selectName would start on the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so a caller reading an enclosing array or object continues at
        // the next token.
        reader.endObject()
        return ServiceSource(
            discount = discount,
            discountType = discountType,
            displayLabelMobile = displayLabelMobile,
            doctors = doctors,
            duration = duration,
            durationType = durationType,
            frequency = frequency,
            noCharge = noCharge,
            noLimit = noLimit,
            packageId = packageId,
            paymentType = paymentType,
            serviceId = serviceId,
            specialityId = specialityId,
            serviceDoctors = serviceDoctors,
            serviceImage = serviceImage,
            serviceName = serviceName,
            serviceNameMm = serviceNameMm,
            serviceDescription = serviceDescription,
            serviceDescriptionMm = serviceDescriptionMm,
            packageServiceId = packageServiceId,
            remainingFrequency = remainingFrequency
        )
    }

    /**
     * Writes all 21 keys in the same order as the name table. With Moshi's default serializeNulls
     * off, the writer drops a name whose value is null, so null properties do not appear in the
     * output.
     */
    override fun toJson(writer: JsonWriter, value: ServiceSource?) {
        // A null value is refused outright. Wrapping this adapter with nullSafe() makes it write
        // JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discount")
        nullableIntAdapter.toJson(writer, value.discount)
        writer.name("discount_type")
        nullableStringAdapter.toJson(writer, value.discountType)
        writer.name("display_label_mobile")
        nullableStringAdapter.toJson(writer, value.displayLabelMobile)
        writer.name("doctors")
        nullableListLongAdapter.toJson(writer, value.doctors)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("duration_type")
        nullableStringAdapter.toJson(writer, value.durationType)
        writer.name("frequency")
        nullableIntAdapter.toJson(writer, value.frequency)
        writer.name("no_charge")
        nullableIntAdapter.toJson(writer, value.noCharge)
        writer.name("no_limit")
        nullableIntAdapter.toJson(writer, value.noLimit)
        writer.name("package_id")
        nullableLongAdapter.toJson(writer, value.packageId)
        writer.name("payment_type")
        // Written by runtime type through the Object adapter, so a value read earlier as a map or
        // a Double goes back out in that same shape.
        nullableAnyAdapter.toJson(writer, value.paymentType)
        writer.name("service_id")
        nullableLongAdapter.toJson(writer, value.serviceId)
        writer.name("speciality_id")
        nullableIntAdapter.toJson(writer, value.specialityId)
        writer.name("service_doctors")
        nullableListStringAdapter.toJson(writer, value.serviceDoctors)
        writer.name("service_image")
        nullableStringAdapter.toJson(writer, value.serviceImage)
        writer.name("service_name")
        nullableStringAdapter.toJson(writer, value.serviceName)
        writer.name("service_name_mm")
        nullableStringAdapter.toJson(writer, value.serviceNameMm)
        writer.name("service_description")
        nullableStringAdapter.toJson(writer, value.serviceDescription)
        writer.name("service_description_mm")
        nullableStringAdapter.toJson(writer, value.serviceDescriptionMm)
        writer.name("package_service_id")
        nullableLongAdapter.toJson(writer, value.packageServiceId)
        writer.name("remaining_frequency")
        nullableIntAdapter.toJson(writer, value.remainingFrequency)
        writer.endObject()
    }

    /**
     * The text is 35 characters, so the initial capacity of 36 holds it without the builder
     * growing.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ServiceSource").append(')')
    }
}
