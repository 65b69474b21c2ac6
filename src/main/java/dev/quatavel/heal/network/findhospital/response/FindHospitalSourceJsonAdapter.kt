/*
 * Reads and writes FindHospitalSource as a flat JSON object with sixteen keys. fromJson matches
 * each key against the options table and sends the value to a String, Int or Long adapter
 * according to the field's type. It keeps each result in a local slot and builds the object once
 * the JSON object is fully consumed. toJson emits the sixteen keys in the same fixed order.
 * Unknown keys are skipped and absent ones leave their property null, so a response with only some
 * fields still parses.
 */
package dev.quatavel.heal.network.findhospital.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FindHospitalSourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FindHospitalSource>() {
  /**
   * Index i here must match branch i in fromJson. For example, emr_id is at 4 and so goes to
   * integerAdapter; moving it would send its value to the wrong variable.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "address_mm",
      "created_at", "email", "emr_id", "facility_type", "facility_type_id", "id", "latitude",
      "location", "longitude", "name", "name_mm", "phone", "photo", "website")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * The boxed Integer type lets a JSON null become a null emrId. A number that is not a whole
   * value within Int range makes reading fail.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "emrId")

  /**
   * Shared by facility_type_id and id; the boxed type keeps null possible.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "facilityTypeId")

  override fun toString(): String = "GeneratedJsonAdapter(FindHospitalSource)"

  override fun fromJson(reader: JsonReader): FindHospitalSource {
    var address: String? = null
    var addressMm: String? = null
    var createdAt: String? = null
    var email: String? = null
    var emrId: Int? = null
    var facilityType: String? = null
    var facilityTypeId: Long? = null
    var id: Long? = null
    var latitude: String? = null
    var location: String? = null
    var longitude: String? = null
    var name: String? = null
    var nameMm: String? = null
    var phone: String? = null
    var photo: String? = null
    var website: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address = stringAdapter.fromJson(reader)
        1 -> addressMm = stringAdapter.fromJson(reader)
        2 -> createdAt = stringAdapter.fromJson(reader)
        3 -> email = stringAdapter.fromJson(reader)
        4 -> emrId = integerAdapter.fromJson(reader)
        5 -> facilityType = stringAdapter.fromJson(reader)
        6 -> facilityTypeId = longAdapter.fromJson(reader)
        7 -> id = longAdapter.fromJson(reader)
        // latitude and longitude go through the String adapter, which takes a bare JSON number as
        // its text form, so 16.8 becomes "16.8".
        8 -> latitude = stringAdapter.fromJson(reader)
        9 -> location = stringAdapter.fromJson(reader)
        10 -> longitude = stringAdapter.fromJson(reader)
        11 -> name = stringAdapter.fromJson(reader)
        12 -> nameMm = stringAdapter.fromJson(reader)
        13 -> phone = stringAdapter.fromJson(reader)
        14 -> photo = stringAdapter.fromJson(reader)
        15 -> website = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FindHospitalSource(
        address = address,
        addressMm = addressMm,
        createdAt = createdAt,
        email = email,
        emrId = emrId,
        facilityType = facilityType,
        facilityTypeId = facilityTypeId,
        id = id,
        latitude = latitude,
        location = location,
        longitude = longitude,
        name = name,
        nameMm = nameMm,
        phone = phone,
        photo = photo,
        website = website
    )
  }

  override fun toJson(writer: JsonWriter, value: FindHospitalSource?) {
    // Null input is refused here, so callers that may pass null must use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null; whether it appears as null or is dropped
    // depends on the writer's serializeNulls setting.
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("address_mm")
    stringAdapter.toJson(writer, value.addressMm)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("emr_id")
    integerAdapter.toJson(writer, value.emrId)
    writer.name("facility_type")
    stringAdapter.toJson(writer, value.facilityType)
    writer.name("facility_type_id")
    longAdapter.toJson(writer, value.facilityTypeId)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("latitude")
    stringAdapter.toJson(writer, value.latitude)
    writer.name("location")
    stringAdapter.toJson(writer, value.location)
    writer.name("longitude")
    stringAdapter.toJson(writer, value.longitude)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("name_mm")
    stringAdapter.toJson(writer, value.nameMm)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("photo")
    stringAdapter.toJson(writer, value.photo)
    writer.name("website")
    stringAdapter.toJson(writer, value.website)
    writer.endObject()
  }
}
