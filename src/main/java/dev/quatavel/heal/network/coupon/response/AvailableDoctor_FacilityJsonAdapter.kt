/*
 * Converts AvailableDoctor.Facility values to and from JSON objects with Moshi, using four shared
 * delegate adapters for strings, ints, longs and untyped values. toJson writes all 21 keys in a
 * fixed order. fromJson reads keys in any order, skips unknown ones and tracks the keys it saw in
 * a bit mask. When all 21 appeared it calls the primary constructor directly; otherwise a
 * reflected defaults constructor, cached in constructorRef, lets missing keys fall back to their
 * Kotlin defaults.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class AvailableDoctor_FacilityJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailableDoctor.Facility>() {
  /**
   * Index order here must match the when branches in fromJson and the bit each clears. "id" maps
   * to facilityId and "name" maps to facilityName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "address_mm",
      "ambulance_phone", "bank_id", "branch_id", "branch_name", "branch_name_mm", "created_at",
      "email", "emr_id", "facility_type", "facility_type_id", "id", "latitude", "location",
      "longitude", "name", "name_mm", "phone", "photo", "website")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * Used for bank_id and emr_id; a fractional number makes Moshi throw rather than truncate.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "bankId")

  /**
   * Used for branch_id, facility_type_id and id, so all three accept whole numbers within the Long
   * range.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "branchId")

  /**
   * latitude, location and longitude are untyped: a JSON number comes back as a Double, a quoted
   * coordinate as a String and an object as a Map, so consumers must check the runtime type.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<AvailableDoctor.Facility>? = null

  /**
   * Null Facility values are refused. A null property is written as JSON null or dropped,
   * depending on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: AvailableDoctor.Facility?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("address_mm")
    stringAdapter.toJson(writer, value.addressMm)
    writer.name("ambulance_phone")
    stringAdapter.toJson(writer, value.ambulancePhone)
    writer.name("bank_id")
    intAdapter.toJson(writer, value.bankId)
    writer.name("branch_id")
    longAdapter.toJson(writer, value.branchId)
    writer.name("branch_name")
    stringAdapter.toJson(writer, value.branchName)
    writer.name("branch_name_mm")
    stringAdapter.toJson(writer, value.branchNameMm)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("emr_id")
    intAdapter.toJson(writer, value.emrId)
    writer.name("facility_type")
    stringAdapter.toJson(writer, value.facilityType)
    writer.name("facility_type_id")
    longAdapter.toJson(writer, value.facilityTypeId)
    writer.name("id")
    longAdapter.toJson(writer, value.facilityId)
    writer.name("latitude")
    anyAdapter.toJson(writer, value.latitude)
    writer.name("location")
    anyAdapter.toJson(writer, value.location)
    writer.name("longitude")
    anyAdapter.toJson(writer, value.longitude)
    writer.name("name")
    stringAdapter.toJson(writer, value.facilityName)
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

  /**
   * Every property is optional. A missing key keeps its null local and its set bit, while a key
   * sent as null clears its bit and passes an explicit null.
   */
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): AvailableDoctor.Facility {
    var address: String? = null
    var addressMm: String? = null
    var ambulancePhone: String? = null
    var bankId: Int? = null
    var branchId: Long? = null
    var branchName: String? = null
    var branchNameMm: String? = null
    var createdAt: String? = null
    var email: String? = null
    var emrId: Int? = null
    var facilityType: String? = null
    var facilityTypeId: Long? = null
    var facilityId: Long? = null
    var latitude: Any? = null
    var location: Any? = null
    var longitude: Any? = null
    var facilityName: String? = null
    var nameMm: String? = null
    var phone: String? = null
    var photo: String? = null
    var website: String? = null
    // Bit i tracks key i of options. Example: an object holding only name and phone clears bits 16
    // and 18, so mask0 = ~0x50000 = -0x50001, and every other parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          address = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x2
        }
        1 -> {
          addressMm = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x3
        }
        2 -> {
          ambulancePhone = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x5
        }
        3 -> {
          bankId = intAdapter.fromJson(reader)
          mask0 = mask0 and -0x9
        }
        4 -> {
          branchId = longAdapter.fromJson(reader)
          mask0 = mask0 and -0x11
        }
        5 -> {
          branchName = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x21
        }
        6 -> {
          branchNameMm = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x41
        }
        7 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x81
        }
        8 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x101
        }
        9 -> {
          emrId = intAdapter.fromJson(reader)
          mask0 = mask0 and -0x201
        }
        10 -> {
          facilityType = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x401
        }
        11 -> {
          facilityTypeId = longAdapter.fromJson(reader)
          mask0 = mask0 and -0x801
        }
        12 -> {
          // The "id" key fills facilityId, which toJson writes back under "id".
          facilityId = longAdapter.fromJson(reader)
          mask0 = mask0 and -0x1001
        }
        13 -> {
          latitude = anyAdapter.fromJson(reader)
          mask0 = mask0 and -0x2001
        }
        14 -> {
          location = anyAdapter.fromJson(reader)
          mask0 = mask0 and -0x4001
        }
        15 -> {
          longitude = anyAdapter.fromJson(reader)
          mask0 = mask0 and -0x8001
        }
        16 -> {
          facilityName = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x10001
        }
        17 -> {
          nameMm = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x20001
        }
        18 -> {
          phone = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x40001
        }
        19 -> {
          photo = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x80001
        }
        20 -> {
          website = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x100001
        }
        -1 -> {
          // Unrecognized keys are consumed and ignored without touching mask0.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All 21 properties were read, so no default values are needed
    if (mask0 == -0x200000) {
      // Clearing bits 0 to 20 leaves ~0x1FFFFF, which is -0x200000.
      return AvailableDoctor.Facility(address, addressMm, ambulancePhone, bankId, branchId,
          branchName, branchNameMm, createdAt, email, emrId, facilityType, facilityTypeId,
          facilityId, latitude, location, longitude, facilityName, nameMm, phone, photo, website)
    } else {
      // The parameter list is the 21 property types, with Int and Long boxed, followed by the Int
      // mask and the DefaultConstructorMarker of the Kotlin defaults constructor. Any change to
      // Facility's constructor must be mirrored here, or getDeclaredConstructor throws
      // NoSuchMethodException.
      val localConstructor: Constructor<AvailableDoctor.Facility> = this.constructorRef
          ?: AvailableDoctor.Facility::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, Long::class.javaObjectType,
          Long::class.javaObjectType, Any::class.java, Any::class.java, Any::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.java, DefaultConstructorMarker::class.java)
          .also { this.constructorRef = it }
      // mask0 selects the defaulted parameters, and null fills the marker slot.
      return localConstructor.newInstance(address, addressMm, ambulancePhone, bankId, branchId,
          branchName, branchNameMm, createdAt, email, emrId, facilityType, facilityTypeId,
          facilityId, latitude, location, longitude, facilityName, nameMm, phone, photo, website,
          mask0, null)
    }
  }

  /**
   * Returns "GeneratedJsonAdapter(AvailableDoctor.Facility)"; 52 is only the initial capacity.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("AvailableDoctor.Facility").append(')') }
}
