/*
 * Converts UpdateUser to and from a JSON object for Moshi. Per-type adapters are fetched from the
 * Moshi instance once at construction, and both directions delegate each field to them, so one
 * String adapter serves all nine text fields. Reading gathers values into locals in any key order
 * and builds the object only after the closing brace, where a missing id is caught.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import dev.quatavel.heal.network.user.Patient

class UpdateUserJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUser>() {

  /**
   * Key order here fixes the indexes that selectName returns in fromJson, so "id" is 0 and
   * "avatar" is 10; inserting a key would shift every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "username",
      "email", "mobile_country_code", "mobile_number", "status", "patient", "title",
      "marital_status", "avatar")

  /**
   * The last argument names the field in Moshi's error messages; this adapter is typed non-null
   * because id is the only required property.
   */
  private val userIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val patientAdapter: JsonAdapter<Patient?> = moshi.adapter(Patient::class.java,
      emptySet(), "patient")

  /**
   * Throws for a null value instead of writing JSON null. Keys go out in a fixed order, and null
   * fields may be omitted depending on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: UpdateUser?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    userIdAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("mobile_country_code")
    stringAdapter.toJson(writer, value.mobileCountryCode)
    writer.name("mobile_number")
    stringAdapter.toJson(writer, value.mobileNumber)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("patient")
    patientAdapter.toJson(writer, value.patient)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("marital_status")
    stringAdapter.toJson(writer, value.maritalStatus)
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): UpdateUser {
    reader.beginObject()
    var userId: Long? = null
    var name: String? = null
    var username: String? = null
    var email: String? = null
    var mobileCountryCode: String? = null
    var mobileNumber: String? = null
    var status: String? = null
    var patient: Patient? = null
    var title: String? = null
    var maritalStatus: String? = null
    var avatar: String? = null
    // Each match overwrites its local, so a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
        }
        2 -> {
          username = stringAdapter.fromJson(reader)
        }
        3 -> {
          email = stringAdapter.fromJson(reader)
        }
        4 -> {
          mobileCountryCode = stringAdapter.fromJson(reader)
        }
        5 -> {
          mobileNumber = stringAdapter.fromJson(reader)
        }
        6 -> {
          status = stringAdapter.fromJson(reader)
        }
        7 -> {
          patient = patientAdapter.fromJson(reader)
        }
        8 -> {
          title = stringAdapter.fromJson(reader)
        }
        9 -> {
          maritalStatus = stringAdapter.fromJson(reader)
        }
        10 -> {
          avatar = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked example: {"id": 7, "name": null, "extra": 1} matches indexes 0 and 1 and skips extra,
    // giving UpdateUser(id = 7) with every other field null; {"name": "A"} leaves userId null and
    // fails below with a missing-property error.
    return UpdateUser(
        id = userId ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        username = username,
        email = email,
        mobileCountryCode = mobileCountryCode,
        mobileNumber = mobileNumber,
        status = status,
        patient = patient,
        title = title,
        maritalStatus = maritalStatus,
        avatar = avatar
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(UpdateUser)"
}
