/*
 * Converts Facility to and from a JSON object by hand. Each value goes to one of three Moshi
 * adapters, chosen by the property's type: Long, String or Int. Reading matches keys through a
 * fixed options table whose index picks the target local variable, then builds Facility once the
 * object closes. Writing emits every property in the same key order as the table. No field is
 * required, so a missing or null key never raises an error here.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is used only to look up the three delegate adapters while the fields
 * initialize; it is not kept.
 */
class FacilityJsonAdapter(moshi: Moshi) : JsonAdapter<Facility>() {
    /**
     * Each name's index is its branch number in fromJson: "id" is 0 and "branch_name_mm" is 17.
     * Inserting or reordering a name here shifts every later branch, so the when block must change
     * to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "name_mm",
        "facility_type_id",
        "address",
        "address_mm",
        "email",
        "website",
        "phone",
        "location",
        "facility_type",
        "photo",
        "latitude",
        "longitude",
        "emr_id",
        "bank_id",
        "branch_name",
        "branch_name_mm",
    )

    /**
     * Shared by id and facilityTypeId. javaObjectType requests java.lang.Long rather than
     * primitive long, matching the nullable Long? properties.
     */
    private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    /**
     * One String adapter serves all fourteen String properties; the "name" argument does not limit
     * it to that field.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Shared by emrId and bankId, the two Int properties.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "emrId")

    override fun toJson(writer: JsonWriter, value: Facility?) {
        // A null Facility is rejected with an exception. Callers that need null output must wrap
        // this adapter with nullSafe(), as the message says.
        val facility = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes all eighteen keys in table order. Null properties are still passed to the
        // delegates, and whether their names appear in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, facility.id)
        writer.name("name")
        stringAdapter.toJson(writer, facility.name)
        writer.name("name_mm")
        stringAdapter.toJson(writer, facility.nameMm)
        writer.name("facility_type_id")
        idAdapter.toJson(writer, facility.facilityTypeId)
        writer.name("address")
        stringAdapter.toJson(writer, facility.address)
        writer.name("address_mm")
        stringAdapter.toJson(writer, facility.addressMm)
        writer.name("email")
        stringAdapter.toJson(writer, facility.email)
        writer.name("website")
        stringAdapter.toJson(writer, facility.website)
        writer.name("phone")
        stringAdapter.toJson(writer, facility.phone)
        writer.name("location")
        stringAdapter.toJson(writer, facility.location)
        writer.name("facility_type")
        stringAdapter.toJson(writer, facility.facilityType)
        writer.name("photo")
        stringAdapter.toJson(writer, facility.photo)
        writer.name("latitude")
        stringAdapter.toJson(writer, facility.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, facility.longitude)
        writer.name("emr_id")
        intAdapter.toJson(writer, facility.emrId)
        writer.name("bank_id")
        intAdapter.toJson(writer, facility.bankId)
        writer.name("branch_name")
        stringAdapter.toJson(writer, facility.branchName)
        writer.name("branch_name_mm")
        stringAdapter.toJson(writer, facility.branchNameMm)
        writer.endObject()
    }

    /**
     * Reads one JSON object, keeping the last value seen for each known key. A key that never
     * appears leaves its variable null, e.g. {"id":5} gives Facility(id = 5) with the other
     * seventeen properties null.
     */
    override fun fromJson(reader: JsonReader): Facility {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var nameMm: String? = null
        var facilityTypeId: Long? = null
        var address: String? = null
        var addressMm: String? = null
        var email: String? = null
        var website: String? = null
        var phone: String? = null
        var location: String? = null
        var facilityType: String? = null
        var photo: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var emrId: Int? = null
        var bankId: Int? = null
        var branchName: String? = null
        var branchNameMm: String? = null
        while (reader.hasNext()) {
            // selectName returns the matched index 0..17, or -1 for a name not in options. For
            // example, "emr_id" returns 14 and is read through intAdapter.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> nameMm = stringAdapter.fromJson(reader)
                3 -> facilityTypeId = idAdapter.fromJson(reader)
                4 -> address = stringAdapter.fromJson(reader)
                5 -> addressMm = stringAdapter.fromJson(reader)
                6 -> email = stringAdapter.fromJson(reader)
                7 -> website = stringAdapter.fromJson(reader)
                8 -> phone = stringAdapter.fromJson(reader)
                9 -> location = stringAdapter.fromJson(reader)
                10 -> facilityType = stringAdapter.fromJson(reader)
                11 -> photo = stringAdapter.fromJson(reader)
                12 -> latitude = stringAdapter.fromJson(reader)
                13 -> longitude = stringAdapter.fromJson(reader)
                14 -> emrId = intAdapter.fromJson(reader)
                15 -> bankId = intAdapter.fromJson(reader)
                16 -> branchName = stringAdapter.fromJson(reader)
                17 -> branchNameMm = stringAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the name is not consumed, so skipName must come before skipValue.
                    // skipValue then discards the whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for any
        // enclosing adapter.
        reader.endObject()
        // Named arguments tie each local to its property, so table order does not affect
        // construction.
        return Facility(
            id = id,
            name = name,
            nameMm = nameMm,
            facilityTypeId = facilityTypeId,
            address = address,
            addressMm = addressMm,
            email = email,
            website = website,
            phone = phone,
            location = location,
            facilityType = facilityType,
            photo = photo,
            latitude = latitude,
            longitude = longitude,
            emrId = emrId,
            bankId = bankId,
            branchName = branchName,
            branchNameMm = branchNameMm,
        )
    }

    /**
     * Fixed label returned when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Facility)"
}
