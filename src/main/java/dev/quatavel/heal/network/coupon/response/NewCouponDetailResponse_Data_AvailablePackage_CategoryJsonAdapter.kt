/*
 * Converts between JSON objects and Data.AvailablePackage.Category values for Moshi. toJson writes
 * the eleven properties under their snake_case keys. fromJson reads each key by its options index
 * into a local and clears one bit per seen key in a single mask. A complete object goes to the
 * primary constructor, and an incomplete one goes through the cached synthetic defaults
 * constructor, so missing properties take their defaults.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import dev.quatavel.heal.network.coupon.response.NewCouponDetailResponse.Data
import java.lang.reflect.Constructor

class NewCouponDetailResponse_Data_AvailablePackage_CategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Data.AvailablePackage.Category>() {
  /**
   * Index order here drives the when branches and mask bits in fromJson: active is bit 0 and
   * updated_by is bit 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "created_at",
      "created_by", "deleted_at", "deleted_by", "id", "name", "name_mm", "type", "updated_at",
      "updated_by")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "active")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "createdBy")

  /**
   * deleted_at and deleted_by are typed Any?, so Moshi's general object adapter reads whatever
   * JSON value appears and returns the generic value it builds for it, such as a string, number,
   * map or list.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "deletedAt")

  @Volatile
  private var constructorRef: Constructor<Data.AvailablePackage.Category>? = null

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("NewCouponDetailResponse.Data.AvailablePackage.Category")
      append(')')
    }

  override fun toJson(writer: JsonWriter, value: Data.AvailablePackage.Category?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    intAdapter.toJson(writer, value.active)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("created_by")
    longAdapter.toJson(writer, value.createdBy)
    writer.name("deleted_at")
    anyAdapter.toJson(writer, value.deletedAt)
    writer.name("deleted_by")
    anyAdapter.toJson(writer, value.deletedBy)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("name_mm")
    stringAdapter.toJson(writer, value.nameMm)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.name("updated_by")
    longAdapter.toJson(writer, value.updatedBy)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Data.AvailablePackage.Category {
    // Starts with all bits set; each key read clears its own bit, and only the low 11 bits are
    // ever touched.
    var mask0 = -1
    var active: Int? = null
    var createdAt: String? = null
    var createdBy: Long? = null
    var deletedAt: Any? = null
    var deletedBy: Any? = null
    var id: Long? = null
    var name: String? = null
    var nameMm: String? = null
    var type: String? = null
    var updatedAt: String? = null
    var updatedBy: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          active = intAdapter.fromJson(reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          createdBy = longAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          deletedAt = anyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          deletedBy = anyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          id = longAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          nameMm = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          updatedAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          updatedBy = longAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing all eleven keys clears the low 11 bits and leaves 0xfffff800. If only deleted_by was
    // absent, bit 4 stays set, mask0 is 0xfffff810, and the reflective path runs instead.
    if (mask0 == 0xfffff800.toInt()) {
      return Data.AvailablePackage.Category(active = active, createdAt = createdAt, createdBy =
          createdBy, deletedAt = deletedAt, deletedBy = deletedBy, id = id, name = name, nameMm =
          nameMm, type = type, updatedAt = updatedAt, updatedBy = updatedBy)
    } else {
      // The synthetic constructor takes the eleven properties in order, one Int mask covering all
      // of them, and then the marker. It is looked up once and kept in constructorRef, and a
      // failed lookup leaves the cache empty so the next call tries again.
      val localConstructor = constructorRef ?:
          Data.AvailablePackage.Category::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Long::class.javaObjectType, Any::class.java, Any::class.java,
          Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
          }
      // mask0 is passed unchanged, so each bit still set tells Kotlin to replace that argument
      // with the declared default. The trailing null fills the marker slot.
      return localConstructor.newInstance(
      active,
      createdAt,
      createdBy,
      deletedAt,
      deletedBy,
      id,
      name,
      nameMm,
      type,
      updatedAt,
      updatedBy,
      mask0,
      null
      )
    }
  }
}
