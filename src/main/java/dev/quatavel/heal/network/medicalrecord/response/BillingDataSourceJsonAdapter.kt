/*
 * Converts BillingDataSource to and from a JSON object with eleven PascalCase keys and treats
 * every key as optional. Three nullable adapters, for Int, String and Double, are fetched from
 * Moshi once and shared by all fields of each type. Writing emits the keys in a fixed order.
 * Reading fills one local per field, ignores unknown keys and builds the object from whatever it
 * found.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BillingDataSourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BillingDataSource>() {
    /**
     * A key's position in this list is the index selectName returns, so it must match the cases 0
     * to 10 in fromJson. Matching is exact, so a key spelled encounterId in lower camel case is
     * skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("EncounterId",
            "EncounterNo",
            "EncounterType",
            "FacilityId",
            "FacilityName",
            "InvoiceDate",
            "InvoiceId",
            "InvoiceNo",
            "NetAmount",
            "RegistrationId",
            "RegistrationNo")

    /**
     * Using javaObjectType requests a boxed Integer, so a JSON null reads as null; the same
     * adapter also serves facilityId, invoiceId and registrationId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "encounterId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "encounterNo")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "netAmount")

    override fun toJson(
        writer: JsonWriter,
        value: BillingDataSource?,
    ) {
        // Only the object itself must be non-null; its null properties are passed on to the
        // nullable adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EncounterId")
        nullableIntAdapter.toJson(writer, value.encounterId)
        writer.name("EncounterNo")
        nullableStringAdapter.toJson(writer, value.encounterNo)
        writer.name("EncounterType")
        nullableStringAdapter.toJson(writer, value.encounterType)
        writer.name("FacilityId")
        nullableIntAdapter.toJson(writer, value.facilityId)
        writer.name("FacilityName")
        nullableStringAdapter.toJson(writer, value.facilityName)
        writer.name("InvoiceDate")
        nullableStringAdapter.toJson(writer, value.invoiceDate)
        writer.name("InvoiceId")
        nullableIntAdapter.toJson(writer, value.invoiceId)
        writer.name("InvoiceNo")
        nullableStringAdapter.toJson(writer, value.invoiceNo)
        writer.name("NetAmount")
        nullableDoubleAdapter.toJson(writer, value.netAmount)
        writer.name("RegistrationId")
        nullableIntAdapter.toJson(writer, value.registrationId)
        writer.name("RegistrationNo")
        nullableStringAdapter.toJson(writer, value.registrationNo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BillingDataSource {
        var encounterId: Int? = null
        var encounterNo: String? = null
        var encounterType: String? = null
        var facilityId: Int? = null
        var facilityName: String? = null
        var invoiceDate: String? = null
        var invoiceId: Int? = null
        var invoiceNo: String? = null
        var netAmount: Double? = null
        var registrationId: Int? = null
        var registrationNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null and an absent key both leave the field null, and a repeated key
                // keeps its last value.
                0 -> encounterId = nullableIntAdapter.fromJson(reader)
                1 -> encounterNo = nullableStringAdapter.fromJson(reader)
                2 -> encounterType = nullableStringAdapter.fromJson(reader)
                3 -> facilityId = nullableIntAdapter.fromJson(reader)
                4 -> facilityName = nullableStringAdapter.fromJson(reader)
                5 -> invoiceDate = nullableStringAdapter.fromJson(reader)
                6 -> invoiceId = nullableIntAdapter.fromJson(reader)
                7 -> invoiceNo = nullableStringAdapter.fromJson(reader)
                8 -> netAmount = nullableDoubleAdapter.fromJson(reader)
                9 -> registrationId = nullableIntAdapter.fromJson(reader)
                10 -> registrationNo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so missing keys never cause a throw. For example,
        // {"InvoiceNo":"A1","NetAmount":12.5,"Extra":true} gives invoiceNo A1 and netAmount 12.5,
        // skips Extra and leaves the other nine properties null.
        return BillingDataSource(
            encounterId = encounterId,
            encounterNo = encounterNo,
            encounterType = encounterType,
            facilityId = facilityId,
            facilityName = facilityName,
            invoiceDate = invoiceDate,
            invoiceId = invoiceId,
            invoiceNo = invoiceNo,
            netAmount = netAmount,
            registrationId = registrationId,
            registrationNo = registrationNo,
        )
    }

    /**
     * The buildString argument only sizes the initial buffer; the result is
     * GeneratedJsonAdapter(BillingDataSource).
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BillingDataSource").append(')')
    }
}
