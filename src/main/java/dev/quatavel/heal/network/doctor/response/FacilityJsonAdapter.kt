/*
 * Converts Facility to and from a JSON object, field by field. fromJson matches each key against a
 * fixed option table, sends the value to the adapter for its type and builds a Facility from what
 * was collected; toJson writes the same sixteen keys in the same order. Three child adapters, for
 * Long, String and Int fields, are requested from the Moshi instance once at construction and
 * shared by every field of that type. The order of the table and the numbered branches in fromJson
 * must stay in step.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FacilityJsonAdapter(moshi: Moshi) : JsonAdapter<Facility>() {
    /**
     * Position in this list is the index selectName returns, so "email" maps to 6 and lands in
     * branch 6; inserting a key mid-list shifts every later field unless the when branches are
     * renumbered too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "name_mm",
        "facility_type_id", "address", "address_mm", "email", "website", "phone", "location",
        "facility_type", "photo", "latitude", "longitude", "emr_id", "bank_id")

    private val idAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Serves both emr_id and bank_id, since both are Int.
     */
    private val emrIdAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "emrId")

    override fun toJson(writer: JsonWriter, value: Facility?) {
        // A null Facility is refused here rather than written as JSON null; callers that need that
        // must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("name_mm")
        stringAdapter.toJson(writer, value.nameMm)
        writer.name("facility_type_id")
        idAdapter.toJson(writer, value.facilityTypeId)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("address_mm")
        stringAdapter.toJson(writer, value.addressMm)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("website")
        stringAdapter.toJson(writer, value.website)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("location")
        stringAdapter.toJson(writer, value.location)
        writer.name("facility_type")
        stringAdapter.toJson(writer, value.facilityType)
        writer.name("photo")
        stringAdapter.toJson(writer, value.photo)
        writer.name("latitude")
        stringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value.longitude)
        writer.name("emr_id")
        emrIdAdapter.toJson(writer, value.emrId)
        writer.name("bank_id")
        emrIdAdapter.toJson(writer, value.bankId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Facility? {
        // Each local starts null, so a key absent from the input leaves the matching property
        // null.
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
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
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
                14 -> emrId = emrIdAdapter.fromJson(reader)
                15 -> bankId = emrIdAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the constructor's declared order.
        return Facility(id, name, nameMm, facilityTypeId, address, addressMm, email, website, phone, location,
            facilityType, photo, latitude, longitude, emrId, bankId)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Facility)"
    }
}
