/*
 * Converts the Facility nested type of NewCouponDetailResponse to and from JSON with Moshi,
 * mapping snake_case keys such as name_mm and facility_type_id onto camelCase constructor
 * parameters. The key table is built once, and Moshi supplies one Long, one String and one Int
 * adapter, each shared by every field of that type. fromJson walks the object key by key into
 * local variables and builds the value after the object closes. toJson writes all eighteen keys
 * back in a fixed order. Every field is nullable, so no key is required.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NewCouponDetailResponse_Data_AvailablePackage_FacilityJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewCouponDetailResponse.Data.AvailablePackage.Facility>() {
    /**
     * selectName returns each name's position in this list, and the branches in fromJson rely on
     * that exact order. Inserting a name in the middle shifts every later branch onto the wrong
     * field, so add new names at the end together with a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "name_mm",
        "facility_type_id", "address", "address_mm", "email", "website", "phone", "location",
        "facility_type", "photo", "latitude", "longitude", "emr_id", "bank_id", "branch_name",
        "branch_name_mm")

    /**
     * Shared by id and facility_type_id, although its label names only the first of them.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Shared by emr_id and bank_id, which decode as Int, while id and facility_type_id decode as
     * Long.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "emrId")

    override fun toString(): String = "GeneratedJsonAdapter(NewCouponDetailResponse.Data.AvailablePackage.Facility)"

    override fun fromJson(reader: JsonReader):
            NewCouponDetailResponse.Data.AvailablePackage.Facility {
        // Every local starts as null, so a key absent from the JSON leaves its field null in the
        // result.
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
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and if a key appears twice the later value overwrites
            // the earlier one. For example, {"id":5,"name":"A","x":1} gives id 5 and name "A",
            // skips x, and leaves the other sixteen fields null.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> nameMm = stringAdapter.fromJson(reader)
                3 -> facilityTypeId = longAdapter.fromJson(reader)
                4 -> address = stringAdapter.fromJson(reader)
                5 -> addressMm = stringAdapter.fromJson(reader)
                6 -> email = stringAdapter.fromJson(reader)
                7 -> website = stringAdapter.fromJson(reader)
                8 -> phone = stringAdapter.fromJson(reader)
                9 -> location = stringAdapter.fromJson(reader)
                10 -> facilityType = stringAdapter.fromJson(reader)
                11 -> photo = stringAdapter.fromJson(reader)
                // latitude and longitude are kept as strings rather than numbers, here and in
                // toJson.
                12 -> latitude = stringAdapter.fromJson(reader)
                13 -> longitude = stringAdapter.fromJson(reader)
                14 -> emrId = intAdapter.fromJson(reader)
                15 -> bankId = intAdapter.fromJson(reader)
                16 -> branchName = stringAdapter.fromJson(reader)
                17 -> branchNameMm = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The Facility is built only after endObject returns, so if the reader throws on a
        // malformed object, no Facility is created.
        return NewCouponDetailResponse.Data.AvailablePackage.Facility(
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
            branchNameMm = branchNameMm
        )
    }

    override fun toJson(writer: JsonWriter,
        value_: NewCouponDetailResponse.Data.AvailablePackage.Facility?) {
        // A null Facility is refused rather than written as JSON null; a caller that needs null
        // output must use the nullSafe wrapper the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options, each through the adapter its field was
        // read with, so a decoded Facility is written back under the same names.
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("name_mm")
        stringAdapter.toJson(writer, value_.nameMm)
        writer.name("facility_type_id")
        longAdapter.toJson(writer, value_.facilityTypeId)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("address_mm")
        stringAdapter.toJson(writer, value_.addressMm)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("website")
        stringAdapter.toJson(writer, value_.website)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.name("facility_type")
        stringAdapter.toJson(writer, value_.facilityType)
        writer.name("photo")
        stringAdapter.toJson(writer, value_.photo)
        writer.name("latitude")
        stringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value_.longitude)
        writer.name("emr_id")
        intAdapter.toJson(writer, value_.emrId)
        writer.name("bank_id")
        intAdapter.toJson(writer, value_.bankId)
        writer.name("branch_name")
        stringAdapter.toJson(writer, value_.branchName)
        writer.name("branch_name_mm")
        stringAdapter.toJson(writer, value_.branchNameMm)
        writer.endObject()
    }
}
