/*
 * Converts AvailableDoctor.Speciality values to and from JSON objects with Moshi. toJson writes
 * all nine keys in order through shared boolean, string, int and long delegates. fromJson reads
 * them in any order, skips unknown keys and records in a bit mask which keys appeared. It calls
 * the primary constructor when all nine were present and the cached defaults constructor
 * otherwise.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class AvailableDoctor_SpecialityJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailableDoctor.Speciality>() {
  /**
   * Order must match the fromJson branches. "id" fills the id parameter through the local
   * specialityId, and "name" fills specialityName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "created_at",
      "emr_speciality_id", "id", "name", "name_mm", "ondemand_available", "photo", "updated_at")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  /**
   * Used for emr_speciality_id and ondemand_available, so ondemand_available must arrive as a
   * whole number, not as true or false.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "emrSpecialityId")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Cached defaults constructor; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AvailableDoctor.Speciality>? = null

  /**
   * A null Speciality throws; null properties follow the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: AvailableDoctor.Speciality?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    booleanAdapter.toJson(writer, value.active)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("emr_speciality_id")
    intAdapter.toJson(writer, value.emrSpecialityId)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.specialityName)
    writer.name("name_mm")
    stringAdapter.toJson(writer, value.nameMm)
    writer.name("ondemand_available")
    intAdapter.toJson(writer, value.ondemandAvailable)
    writer.name("photo")
    stringAdapter.toJson(writer, value.photo)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): AvailableDoctor.Speciality {
    var active: Boolean? = null
    var createdAt: String? = null
    var emrSpecialityId: Int? = null
    var specialityId: Long? = null
    var specialityName: String? = null
    var nameMm: String? = null
    var ondemandAvailable: Int? = null
    var photo: String? = null
    var updatedAt: String? = null
    // Bit i tracks key i. Example: if only active and name are present, bits 0 and 4 are cleared,
    // giving mask0 = ~0x11 = -0x12.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          active = booleanAdapter.fromJson(reader)
          mask0 = mask0 and -0x2
        }
        1 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x3
        }
        2 -> {
          emrSpecialityId = intAdapter.fromJson(reader)
          mask0 = mask0 and -0x5
        }
        3 -> {
          specialityId = longAdapter.fromJson(reader)
          mask0 = mask0 and -0x9
        }
        4 -> {
          specialityName = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x11
        }
        5 -> {
          nameMm = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x21
        }
        6 -> {
          ondemandAvailable = intAdapter.fromJson(reader)
          mask0 = mask0 and -0x41
        }
        7 -> {
          photo = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x81
        }
        8 -> {
          updatedAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x101
        }
        -1 -> {
          // Unknown keys are dropped without affecting mask0.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All 9 properties were read, so no default values are needed
    if (mask0 == -0x200) {
      // Nine cleared bits leave ~0x1FF, which is -0x200.
      return AvailableDoctor.Speciality(active, createdAt, emrSpecialityId, specialityId,
          specialityName, nameMm, ondemandAvailable, photo, updatedAt)
    } else {
      // Parameter types must mirror Speciality's primary constructor, boxed where nullable,
      // followed by the defaults mask and marker, or the lookup throws NoSuchMethodException.
      val localConstructor: Constructor<AvailableDoctor.Speciality> = this.constructorRef
          ?: AvailableDoctor.Speciality::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Long::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, Int::class.java, DefaultConstructorMarker::class.java)
          .also { this.constructorRef = it }
      // The set bits of mask0 choose the defaulted parameters, and null fills the marker slot.
      return localConstructor.newInstance(active, createdAt, emrSpecialityId, specialityId,
          specialityName, nameMm, ondemandAvailable, photo, updatedAt, mask0, null)
    }
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("AvailableDoctor.Speciality").append(')') }
}
