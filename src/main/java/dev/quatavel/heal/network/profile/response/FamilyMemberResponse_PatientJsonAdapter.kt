/*
 * Converts the JSON object for a family member's patient record to and from
 * FamilyMemberResponse.Patient using Moshi. The constructor asks the supplied Moshi instance for
 * one delegate adapter per value type. fromJson reads the object key by key, sends each known key
 * through its delegate into a local variable, and builds the Patient once the object closes.
 * toJson writes the same 23 keys in a fixed order through the same delegates, and the nested user
 * object goes through the adapter Moshi returns for Patient.User.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FamilyMemberResponse_PatientJsonAdapter(moshi: Moshi) : JsonAdapter<FamilyMemberResponse.Patient>() {
  /**
   * The position of each name here is the number selectName returns, so the branches in fromJson
   * must stay in this order; inserting a key before "id" would shift it from 13 to 14 and route
   * its value into the identity_number branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "avatar", "chat_package_trial",
      "city", "contact_number", "contact_person", "corporate_name", "corporate_profile", "country",
      "date_of_birth", "gender", "hospital_registration_id", "hospital_registration_number", "id",
      "identity_number", "identity_type", "nationality", "state", "title", "township", "type", "user",
      "user_id")

  /**
   * This one String delegate serves every string-valued key; the trailing name is only a label
   * Moshi uses when a lookup fails.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * chat_package_trial and user_id share this delegate; the boxed Int class lets it produce Int?
   * values.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "chatPackageTrial")

  /**
   * corporate_name and corporate_profile are read as untyped values, so Moshi can return a map,
   * list, string, double, boolean or null for them.
   */
  private val objectAdapter: JsonAdapter<kotlin.Any?> = moshi.adapter(Any::class.java, emptySet(),
      "corporateName")

  /**
   * Only id is read as Long; the other numeric keys go through the Int delegate.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  private val userAdapter: JsonAdapter<FamilyMemberResponse.Patient.User> =
      moshi.adapter(FamilyMemberResponse.Patient.User::class.java, emptySet(), "user")

  override fun toString(): String = "GeneratedJsonAdapter(FamilyMemberResponse.Patient)"

  /**
   * Every local starts null, so a key missing from the input leaves its property null, and a
   * repeated key overwrites the earlier value. Example: for {"id": 7, "extra": 1}, selectName
   * returns 13 for id, so 7 is stored, and returns -1 for extra, so it is skipped; the result is a
   * Patient with id 7 and every other property null.
   */
  override fun fromJson(reader: JsonReader): FamilyMemberResponse.Patient {
    var address: String? = null
    var avatar: String? = null
    var chatPackageTrial: Int? = null
    var city: String? = null
    var contactNumber: String? = null
    var contactPerson: String? = null
    var corporateName: kotlin.Any? = null
    var corporateProfile: kotlin.Any? = null
    var country: String? = null
    // dob, hriId and hri feed dateOfBirth, hospitalRegistrationId and hospitalRegistrationNumber
    // respectively.
    var dob: String? = null
    var gender: String? = null
    var hriId: String? = null
    var hri: String? = null
    var id: Long? = null
    var identityNumber: String? = null
    var identityType: String? = null
    var nationality: String? = null
    var state: String? = null
    var title: String? = null
    var township: String? = null
    var type: String? = null
    var user: FamilyMemberResponse.Patient.User? = null
    var userId: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address = stringAdapter.fromJson(reader)
        1 -> avatar = stringAdapter.fromJson(reader)
        2 -> chatPackageTrial = integerAdapter.fromJson(reader)
        3 -> city = stringAdapter.fromJson(reader)
        4 -> contactNumber = stringAdapter.fromJson(reader)
        5 -> contactPerson = stringAdapter.fromJson(reader)
        6 -> corporateName = objectAdapter.fromJson(reader)
        7 -> corporateProfile = objectAdapter.fromJson(reader)
        8 -> country = stringAdapter.fromJson(reader)
        9 -> dob = stringAdapter.fromJson(reader)
        10 -> gender = stringAdapter.fromJson(reader)
        11 -> hriId = stringAdapter.fromJson(reader)
        12 -> hri = stringAdapter.fromJson(reader)
        13 -> id = longAdapter.fromJson(reader)
        14 -> identityNumber = stringAdapter.fromJson(reader)
        15 -> identityType = stringAdapter.fromJson(reader)
        16 -> nationality = stringAdapter.fromJson(reader)
        17 -> state = stringAdapter.fromJson(reader)
        18 -> title = stringAdapter.fromJson(reader)
        19 -> township = stringAdapter.fromJson(reader)
        20 -> type = stringAdapter.fromJson(reader)
        21 -> user = userAdapter.fromJson(reader)
        22 -> userId = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are required, because skipping only the name would leave the reader on the
          // unknown key's value.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, so the caller's reader ends up positioned after this
    // object.
    reader.endObject()
    return FamilyMemberResponse.Patient(
        address = address,
        avatar = avatar,
        chatPackageTrial = chatPackageTrial,
        city = city,
        contactNumber = contactNumber,
        contactPerson = contactPerson,
        corporateName = corporateName,
        corporateProfile = corporateProfile,
        country = country,
        dateOfBirth = dob,
        gender = gender,
        hospitalRegistrationId = hriId,
        hospitalRegistrationNumber = hri,
        id = id,
        identityNumber = identityNumber,
        identityType = identityType,
        nationality = nationality,
        state = state,
        title = title,
        township = township,
        type = type,
        user = user,
        userId = userId
    )
  }

  /**
   * A null Patient throws here; to write null, wrap the adapter with nullSafe(). Each key name is
   * written before its delegate is called, so properties that are null still appear in the output.
   */
  override fun toJson(writer: JsonWriter, value: FamilyMemberResponse.Patient?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.name("chat_package_trial")
    integerAdapter.toJson(writer, value.chatPackageTrial)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("contact_number")
    stringAdapter.toJson(writer, value.contactNumber)
    writer.name("contact_person")
    stringAdapter.toJson(writer, value.contactPerson)
    writer.name("corporate_name")
    objectAdapter.toJson(writer, value.corporateName)
    writer.name("corporate_profile")
    objectAdapter.toJson(writer, value.corporateProfile)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("date_of_birth")
    stringAdapter.toJson(writer, value.dateOfBirth)
    writer.name("gender")
    stringAdapter.toJson(writer, value.gender)
    writer.name("hospital_registration_id")
    stringAdapter.toJson(writer, value.hospitalRegistrationId)
    writer.name("hospital_registration_number")
    stringAdapter.toJson(writer, value.hospitalRegistrationNumber)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("identity_number")
    stringAdapter.toJson(writer, value.identityNumber)
    writer.name("identity_type")
    stringAdapter.toJson(writer, value.identityType)
    writer.name("nationality")
    stringAdapter.toJson(writer, value.nationality)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("township")
    stringAdapter.toJson(writer, value.township)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.name("user_id")
    integerAdapter.toJson(writer, value.userId)
    writer.endObject()
  }
}
