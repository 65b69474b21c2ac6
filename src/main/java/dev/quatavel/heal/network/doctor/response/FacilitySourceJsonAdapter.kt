/*
 * Converts FacilitySource to and from a JSON object. fromJson walks the object's keys, resolves
 * each to an index through the option table, reads the value with the shared Long or String
 * adapter and builds the result once the object ends; toJson emits all ten keys in table order.
 * The two child adapters come from the Moshi instance at construction and are reused on every
 * call.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FacilitySourceJsonAdapter(moshi: Moshi) : JsonAdapter<FacilitySource>() {
    /**
     * Indices here differ from those in Facility's table: "email" is 3 here but 6 there, so
     * branches cannot be copied between the two adapters without renumbering.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "phone",
            "email",
            "address",
            "location",
            "website",
            "facility_type_id",
            "facility_type",
            "photo",
        )

    private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toJson(writer: JsonWriter, value: FacilitySource?) {
        // Throws on a null value instead of writing JSON null; wrap with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("location")
        stringAdapter.toJson(writer, value.location)
        writer.name("website")
        stringAdapter.toJson(writer, value.website)
        writer.name("facility_type_id")
        idAdapter.toJson(writer, value.facilityTypeId)
        writer.name("facility_type")
        stringAdapter.toJson(writer, value.facilityType)
        writer.name("photo")
        stringAdapter.toJson(writer, value.photo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FacilitySource? {
        // Keys absent from the input leave these nulls in place, and a repeated key keeps its last
        // value.
        var id: Long? = null
        var name: String? = null
        var phone: String? = null
        var email: String? = null
        var address: String? = null
        var location: String? = null
        var website: String? = null
        var facilityTypeId: Long? = null
        var facilityType: String? = null
        var photo: String? = null
        // beginObject fails if the next token is not an object, including a JSON null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> phone = stringAdapter.fromJson(reader)
                3 -> email = stringAdapter.fromJson(reader)
                4 -> address = stringAdapter.fromJson(reader)
                5 -> location = stringAdapter.fromJson(reader)
                6 -> website = stringAdapter.fromJson(reader)
                7 -> facilityTypeId = idAdapter.fromJson(reader)
                8 -> facilityType = stringAdapter.fromJson(reader)
                9 -> photo = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the constructor's order.
        return FacilitySource(
            id,
            name,
            phone,
            email,
            address,
            location,
            website,
            facilityTypeId,
            facilityType,
            photo,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(FacilitySource)"
}
