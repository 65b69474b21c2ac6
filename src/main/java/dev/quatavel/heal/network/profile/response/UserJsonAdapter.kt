/*
 * Converts a User to and from a JSON object with snake_case keys. fromJson reads keys in any order
 * into local variables, matching each key by its position in the options list, and then builds the
 * User. toJson writes all eleven keys in a fixed order. Only id is required. One nullable String
 * adapter serves all ten text fields, and patient is handed to Moshi's adapter for Patient.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import dev.quatavel.heal.network.user.Patient
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class UserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<User>() {
  /**
   * selectName returns a key's index in this list, so the when branches in fromJson must follow
   * the same order. A new key needs both an entry here and a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "name",
      "username", "email", "mobile_country_code", "mobile_number", "status", "marital_status",
      "avatar", "patient")

  /**
   * This is the primitive long adapter, so a JSON null for id comes back as null and is rejected
   * below.
   */
  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "id")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val patientAdapter: JsonAdapter<Patient?> = moshi.adapter(Patient::class.java,
      emptySet(), "patient")

  override fun toString(): String = "GeneratedJsonAdapter(User)"

  override fun fromJson(reader: JsonReader): User {
    var id: Long? = null
    var title: String? = null
    var name: String? = null
    var username: String? = null
    var email: String? = null
    var mobileCountryCode: String? = null
    var mobileNumber: String? = null
    var status: String? = null
    var maritalStatus: String? = null
    var avatar: String? = null
    var patient: Patient? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options.
      when (reader.selectName(options)) {
        -1 -> {
          // The name and value of an unknown key are both skipped so the reader stays aligned. For
          // example, {"id":5,"extra":[1]} gives a User with id 5.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null id throws unexpectedNull here. An absent id is only caught after the
        // loop, by missingProperty.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // A missing key and a JSON null both leave these fields null. If a key is repeated, the
        // last value wins.
        1 -> title = titleAdapter.fromJson(reader)
        2 -> name = titleAdapter.fromJson(reader)
        3 -> username = titleAdapter.fromJson(reader)
        4 -> email = titleAdapter.fromJson(reader)
        5 -> mobileCountryCode = titleAdapter.fromJson(reader)
        6 -> mobileNumber = titleAdapter.fromJson(reader)
        7 -> status = titleAdapter.fromJson(reader)
        8 -> maritalStatus = titleAdapter.fromJson(reader)
        9 -> avatar = titleAdapter.fromJson(reader)
        10 -> patient = patientAdapter.fromJson(reader)
        else -> Unit
      }
    }
    reader.endObject()
    // Construction happens only after endObject, so the whole object has been consumed before a
    // missing id is reported.
    return User(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        name = name,
        username = username,
        email = email,
        mobileCountryCode = mobileCountryCode,
        mobileNumber = mobileNumber,
        status = status,
        maritalStatus = maritalStatus,
        avatar = avatar,
        patient = patient,
    )
  }

  override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      // A null User is refused; callers that need to write null must use the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A name is set for every field whatever its value; how a null value is emitted is left to the
    // writer's settings.
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("name")
    titleAdapter.toJson(writer, value_.name)
    writer.name("username")
    titleAdapter.toJson(writer, value_.username)
    writer.name("email")
    titleAdapter.toJson(writer, value_.email)
    writer.name("mobile_country_code")
    titleAdapter.toJson(writer, value_.mobileCountryCode)
    writer.name("mobile_number")
    titleAdapter.toJson(writer, value_.mobileNumber)
    writer.name("status")
    titleAdapter.toJson(writer, value_.status)
    writer.name("marital_status")
    titleAdapter.toJson(writer, value_.maritalStatus)
    writer.name("avatar")
    titleAdapter.toJson(writer, value_.avatar)
    writer.name("patient")
    patientAdapter.toJson(writer, value_.patient)
    writer.endObject()
  }
}
