/*
 * Converts between JSON objects and AmbulanceResponse.Data, whose twelve fields are all nullable
 * strings handled by one shared string adapter. fromJson matches each key against options, stores
 * its value and clears that key's bit in a mask. Once the object closes, the mask selects either
 * the plain constructor or a reflective call to the default-argument constructor. toJson writes
 * all twelve names in a fixed order. The cached constructor is the only state kept between calls.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AmbulanceResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<AmbulanceResponse.Data>() {
  /**
   * Index order is the contract with the when branches in fromJson: selectName returns 0 for
   * address up to 11 for photo, so adding or reordering a key means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "address_mm",
      "ambulance_phone", "branch_name", "branch_name_mm", "facility_type", "latitude", "location",
      "longitude", "name", "name_mm", "photo")

  /**
   * One adapter serves all twelve fields because each is a nullable String.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "address")

  @Volatile
  private var cachedConstructor: Constructor<AmbulanceResponse.Data>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AmbulanceResponse.Data)"

  override fun fromJson(reader: JsonReader): AmbulanceResponse.Data {
    // All bits start set, and bit i stands for options index i. A bit left set means the key was
    // absent, which later tells the constructor to use that parameter's default.
    var localVarargsMask = -1
    var address: String? = null
    var addressMm: String? = null
    var ambulancePhone: String? = null
    var branchName: String? = null
    var branchNameMm: String? = null
    var facilityType: String? = null
    var latitude: String? = null
    var location: String? = null
    var longitude: String? = null
    var name: String? = null
    var nameMm: String? = null
    var photo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          address = stringAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0. The bit is cleared even for a JSON null, so an explicit null
          // is passed on as null instead of being replaced by the default.
          localVarargsMask = localVarargsMask and 0xfffffffe.toInt()
        }
        1 -> {
          addressMm = stringAdapter.fromJson(reader)
          localVarargsMask = localVarargsMask and 0xfffffffd.toInt()
        }
        2 -> {
          ambulancePhone = stringAdapter.fromJson(reader)
          localVarargsMask = localVarargsMask and 0xfffffffb.toInt()
        }
        3 -> {
          branchName = stringAdapter.fromJson(reader)
          localVarargsMask = localVarargsMask and 0xfffffff7.toInt()
        }
        4 -> {
          branchNameMm = stringAdapter.fromJson(reader)
          localVarargsMask = localVarargsMask and 0xffffffef.toInt()
        }
        5 -> {
          facilityType = stringAdapter.fromJson(reader)
          localVarargsMask = localVarargsMask and 0xffffffdf.toInt()
        }
        6 -> {
          latitude = stringAdapter.fromJson(reader)
          localVarargsMask = localVarargsMask and 0xffffffbf.toInt()
        }
        7 -> {
          location = stringAdapter.fromJson(reader)
          localVarargsMask = localVarargsMask and 0xffffff7f.toInt()
        }
        8 -> {
          longitude = stringAdapter.fromJson(reader)
          localVarargsMask = localVarargsMask and 0xfffffeff.toInt()
        }
        9 -> {
          name = stringAdapter.fromJson(reader)
          localVarargsMask = localVarargsMask and 0xfffffdff.toInt()
        }
        10 -> {
          nameMm = stringAdapter.fromJson(reader)
          localVarargsMask = localVarargsMask and 0xfffffbff.toInt()
        }
        11 -> {
          photo = stringAdapter.fromJson(reader)
          localVarargsMask = localVarargsMask and 0xfffff7ff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 has the low twelve bits clear, so this holds only when every key appeared.
    // Example: a missing photo leaves bit 11 set, giving 0xfffff800, and the reflective branch
    // runs.
    if (localVarargsMask == 0xfffff000.toInt()) {
      return AmbulanceResponse.Data(
        address = address,
        addressMm = addressMm,
        ambulancePhone = ambulancePhone,
        branchName = branchName,
        branchNameMm = branchNameMm,
        facilityType = facilityType,
        latitude = latitude,
        location = location,
        longitude = longitude,
        name = name,
        nameMm = nameMm,
        photo = photo
      )
    } else {
      // The lookup must list Data's twelve String parameters plus the Int mask and marker that
      // Kotlin adds for default arguments, so changing Data's fields means changing this list too.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AmbulanceResponse.Data> =
          this.cachedConstructor ?: AmbulanceResponse.Data::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also { this.cachedConstructor = it }
      // The mask is passed as is: set bits take the declared default, clear bits take the value
      // read, and the marker slot gets null.
      return localConstructor.newInstance(
          address,
          addressMm,
          ambulancePhone,
          branchName,
          branchNameMm,
          facilityType,
          latitude,
          location,
          longitude,
          name,
          nameMm,
          photo,
          localVarargsMask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AmbulanceResponse.Data?) {
    // The method throws before writing anything, so callers that need null output wrap the adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null field is still handed to the string adapter, so whether its name appears depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("address_mm")
    stringAdapter.toJson(writer, value.addressMm)
    writer.name("ambulance_phone")
    stringAdapter.toJson(writer, value.ambulancePhone)
    writer.name("branch_name")
    stringAdapter.toJson(writer, value.branchName)
    writer.name("branch_name_mm")
    stringAdapter.toJson(writer, value.branchNameMm)
    writer.name("facility_type")
    stringAdapter.toJson(writer, value.facilityType)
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
    writer.name("photo")
    stringAdapter.toJson(writer, value.photo)
    writer.endObject()
  }
}
