/*
 * Converts the patient record between JSON and ChatRoomResponse.Data.Patient, reading sixteen
 * snake_case keys and writing them back in the same order. fromJson stores each recognised value
 * in a local and records which keys were present in a bitmask. It then builds the object in one of
 * two ways: through the plain constructor, or through Kotlin's default-arguments constructor found
 * by reflection. The options and adapter fields are fixed at construction, while constructorRef is
 * filled on the first reflective call and reused after that.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ChatRoomResponse_Data_PatientJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatRoomResponse.Data.Patient>() {
  /**
   * A key's position here is the index selectName returns, the branch number in fromJson and the
   * bit 1 shl n in mask0, so inserting or reordering a key means renumbering all three.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "created_at",
      "device_token", "email", "fullname", "fullnumber", "id", "marital_status",
      "mobile_country_code", "mobile_number", "name", "name_mm", "role", "status",
      "title", "username")

  /**
   * One adapter serves all fifteen String fields; the "avatar" label only travels with the lookup.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  /**
   * The boxed Long lets id hold null.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<ChatRoomResponse.Data.Patient>? = null

  override fun fromJson(reader: JsonReader): ChatRoomResponse.Data.Patient {
    var avatar: String? = null
    var createdAt: String? = null
    var deviceToken: String? = null
    var email: String? = null
    var fullname: String? = null
    var fullnumber: String? = null
    var id: Long? = null
    var marital_status: String? = null
    var mobile_country_code: String? = null
    var mobile_number: String? = null
    var name: String? = null
    var name_mm: String? = null
    var role: String? = null
    var status: String? = null
    var title: String? = null
    var username: String? = null
    // Starts with every bit set, and each key read clears its own bit, so a bit still set among
    // the low sixteen marks a parameter that should take its default; the high sixteen bits are
    // never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for an unmatched name without consuming it, which is why that branch
      // skips both the name and the value; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // A key present with a JSON null still clears its bit, so the field ends up null rather
          // than taking its default.
          avatar = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }

        1 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }

        2 -> {
          deviceToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }

        3 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }

        4 -> {
          fullname = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }

        5 -> {
          fullnumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }

        6 -> {
          id = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }

        7 -> {
          marital_status = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }

        8 -> {
          mobile_country_code = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }

        9 -> {
          mobile_number = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }

        10 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }

        11 -> {
          name_mm = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }

        12 -> {
          role = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }

        13 -> {
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }

        14 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }

        15 -> {
          username = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality means every key appeared. Example: a body with only avatar and id gives -1 and not
    // 0x1 and not 0x40 = 0xffffffbe, so the reflective branch runs with the bits for the other
    // fourteen parameters still set.
    return if (mask0 == 0xffff0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ChatRoomResponse.Data.Patient(
        avatar = avatar,
        created_at = createdAt,
        device_token = deviceToken,
        email = email,
        fullname = fullname,
        fullnumber = fullnumber,
        id = id,
        marital_status = marital_status,
        mobile_country_code = mobile_country_code,
        mobile_number = mobile_number,
        name = name,
        name_mm = name_mm,
        role = role,
        status = status,
        title = title,
        username = username
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor:
          Constructor<ChatRoomResponse.Data.Patient> =
              this.constructorRef ?:
          ChatRoomResponse.Data.Patient::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Long::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            this.constructorRef = it
          }
      // The arguments follow the sixteen parameters in declaration order, then the mask that
      // selects defaults, then null for the marker; the type list above must match Patient's
      // constructor or getDeclaredConstructor throws NoSuchMethodException.
      localConstructor.newInstance(
          avatar,
          createdAt,
          deviceToken,
          email,
          fullname,
          fullnumber,
          id,
          marital_status,
          mobile_country_code,
          mobile_number,
          name,
          name_mm,
          role,
          status,
          title,
          username,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Null fields are handed to the adapters as null, so the writer's serializeNulls setting decides
   * whether their keys appear.
   */
  override fun toJson(writer: JsonWriter, value: ChatRoomResponse.Data.Patient?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.created_at)
    writer.name("device_token")
    stringAdapter.toJson(writer, value.device_token)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("fullname")
    stringAdapter.toJson(writer, value.fullname)
    writer.name("fullnumber")
    stringAdapter.toJson(writer, value.fullnumber)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("marital_status")
    stringAdapter.toJson(writer, value.marital_status)
    writer.name("mobile_country_code")
    stringAdapter.toJson(writer, value.mobile_country_code)
    writer.name("mobile_number")
    stringAdapter.toJson(writer, value.mobile_number)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("name_mm")
    stringAdapter.toJson(writer, value.name_mm)
    writer.name("role")
    stringAdapter.toJson(writer, value.role)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("ChatRoomResponse.Data.Patient").append(')')
  }
}
