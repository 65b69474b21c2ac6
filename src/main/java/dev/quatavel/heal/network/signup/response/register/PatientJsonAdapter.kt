/*
 * Reads and writes Patient as a JSON object whose seventeen snake_case keys map to its properties,
 * with profile handed to Moshi's adapter for Profile. fromJson fills one nullable local per
 * property as names arrive in any order, skipping unknown keys, and builds Patient only after the
 * closing brace, so every key is required and none may be JSON null. toJson writes all seventeen
 * keys in one fixed order. The options list and the when branches must keep the same order, since
 * selectName reports a key by its position in that list.
 */
package dev.quatavel.heal.network.signup.response.register

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [Patient].
 */
public class PatientJsonAdapter(moshi: Moshi) : JsonAdapter<Patient>() {
  /**
   * Position here is the index selectName returns: id is 0, date_of_birth 1, up to profile 16;
   * adding or reordering a key means renumbering the branches below to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "date_of_birth",
      "identity_type", "identity_number", "title", "hospital_registration_number", "address",
      "gender", "country", "nationality", "state", "city", "township", "contact_person",
      "contact_number", "type", "profile")

  /**
   * id is read as a 64-bit Long, so values beyond Int range are accepted for it.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  /**
   * One String adapter serves all fourteen string properties; the name given is just the first of
   * them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateOfBirth")

  /**
   * Used only for hospital_registration_number, which must therefore fit a 32-bit Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "hospitalRegistrationNumber")

  /**
   * The nested profile object is parsed by the adapter Moshi supplies for Profile, so that
   * adapter's rules apply inside it.
   */
  private val profileAdapter: JsonAdapter<Profile> = moshi.adapter(Profile::class.java, emptySet(),
      "profile")

  public override fun fromJson(reader: JsonReader): Patient {
    // Each local stays null until its key is seen; null at the end means the key never appeared,
    // because explicit JSON nulls already throw inside the loop.
    var id: Long? = null
    var dateOfBirth: String? = null
    var identityType: String? = null
    var identityNumber: String? = null
    var title: String? = null
    var hospitalRegistrationNumber: Int? = null
    var address: String? = null
    var gender: String? = null
    var country: String? = null
    var nationality: String? = null
    var state: String? = null
    var city: String? = null
    var township: String? = null
    var contactPerson: String? = null
    var contactNumber: String? = null
    var type: String? = null
    var profile: Profile? = null
    // The input must be a JSON object; beginObject fails on an array or a primitive.
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order; for a repeated key the last value wins, e.g. "city":"A" then
      // "city":"B" leaves city as B.
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null for any field throws immediately, naming both the Kotlin property and the
          // JSON key.
          id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          dateOfBirth = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("dateOfBirth", "date_of_birth", reader)
        }
        2 -> {
          identityType = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("identityType", "identity_type", reader)
        }
        3 -> {
          identityNumber = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("identityNumber", "identity_number", reader)
        }
        4 -> {
          title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
        5 -> {
          hospitalRegistrationNumber = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hospitalRegistrationNumber",
              "hospital_registration_number", reader)
        }
        6 -> {
          address = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("address", "address", reader)
        }
        7 -> {
          gender = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("gender", "gender", reader)
        }
        8 -> {
          country = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("country", "country", reader)
        }
        9 -> {
          nationality = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("nationality", "nationality", reader)
        }
        10 -> {
          state = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("state", "state", reader)
        }
        11 -> {
          city = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("city", "city", reader)
        }
        12 -> {
          township = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("township", "township", reader)
        }
        13 -> {
          contactPerson = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contactPerson", "contact_person", reader)
        }
        14 -> {
          contactNumber = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contactNumber", "contact_number", reader)
        }
        15 -> {
          type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        16 -> {
          // A null profile fails here; a present profile object has already passed its own
          // adapter's checks before this assignment.
          profile = this.profileAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("profile", "profile", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName then skipValue drop an unknown key with its whole value, even a nested object
          // or array, leaving the reader at the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so a returned Patient leaves the reader just past this object.
    reader.endObject()
    // Required checks run in argument order, so with both title and city missing the error names
    // title; nothing is built if any key is absent.
    return Patient(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "date_of_birth", reader),
        identityType = identityType ?: throw Util.missingProperty("identityType", "identity_type", reader),
        identityNumber = identityNumber ?: throw Util.missingProperty("identityNumber", "identity_number", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        hospitalRegistrationNumber = hospitalRegistrationNumber ?: throw Util.missingProperty("hospitalRegistrationNumber", "hospital_registration_number", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader),
        nationality = nationality ?: throw Util.missingProperty("nationality", "nationality", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        township = township ?: throw Util.missingProperty("township", "township", reader),
        contactPerson = contactPerson ?: throw Util.missingProperty("contactPerson", "contact_person", reader),
        contactNumber = contactNumber ?: throw Util.missingProperty("contactNumber", "contact_number", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        profile = profile ?: throw Util.missingProperty("profile", "profile", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Patient?) {
    // Null input is refused rather than written as null; wrap with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in declaration order, not the order they were read, so reading then writing can
    // reorder an object and drops unknown keys.
    writer.beginObject()
    writer.name("id")
    this.longAdapter.toJson(writer, value.id)
    writer.name("date_of_birth")
    this.stringAdapter.toJson(writer, value.dateOfBirth)
    writer.name("identity_type")
    this.stringAdapter.toJson(writer, value.identityType)
    writer.name("identity_number")
    this.stringAdapter.toJson(writer, value.identityNumber)
    writer.name("title")
    this.stringAdapter.toJson(writer, value.title)
    writer.name("hospital_registration_number")
    this.intAdapter.toJson(writer, value.hospitalRegistrationNumber)
    writer.name("address")
    this.stringAdapter.toJson(writer, value.address)
    writer.name("gender")
    this.stringAdapter.toJson(writer, value.gender)
    writer.name("country")
    this.stringAdapter.toJson(writer, value.country)
    writer.name("nationality")
    this.stringAdapter.toJson(writer, value.nationality)
    writer.name("state")
    this.stringAdapter.toJson(writer, value.state)
    writer.name("city")
    this.stringAdapter.toJson(writer, value.city)
    writer.name("township")
    this.stringAdapter.toJson(writer, value.township)
    writer.name("contact_person")
    this.stringAdapter.toJson(writer, value.contactPerson)
    writer.name("contact_number")
    this.stringAdapter.toJson(writer, value.contactNumber)
    writer.name("type")
    this.stringAdapter.toJson(writer, value.type)
    writer.name("profile")
    // profile is written as a nested object by the Profile adapter.
    this.profileAdapter.toJson(writer, value.profile)
    writer.endObject()
  }

  /**
   * The 31 only presizes the builder; the text names this adapter and Patient.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Patient").append(')')
    }
}
