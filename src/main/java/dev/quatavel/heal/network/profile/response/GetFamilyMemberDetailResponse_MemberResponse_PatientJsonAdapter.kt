/*
 * Converts between JSON objects and GetFamilyMemberDetailResponse.MemberResponse.Patient values
 * using Moshi streaming calls. The constructor asks Moshi once for five value adapters (String,
 * Int, Any, Long and the nested User type) and reuses each one for every field of that type, so
 * one instance can read and write many patients. fromJson accepts the object's keys in any order,
 * matches them by their index in the options table, and builds the patient only after the closing
 * brace. toJson writes the same twenty-three keys back in a fixed order, each through the adapter
 * for its type.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetFamilyMemberDetailResponse_MemberResponse_PatientJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetFamilyMemberDetailResponse.MemberResponse.Patient>() {
  /**
   * Key table for selectName. Each name's position here is the index returned when it matches, so
   * the when branches in fromJson must follow this exact order. For example, "user_id" sits at
   * index 22 and is stored in userId. Adding or moving a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "avatar",
      "chat_package_trial", "city", "contact_number", "contact_person", "corporate_name",
      "corporate_profile", "country", "date_of_birth", "gender", "hospital_registration_id",
      "hospital_registration_number", "id", "identity_number", "identity_type", "nationality",
      "state", "title", "township", "type", "user", "user_id")

  /**
   * One String adapter serves every text field of the patient. The "address" argument only names
   * the first field that uses it, for Moshi's lookup error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * Shared by chat_package_trial and user_id. The value must be exactly representable as an Int; a
   * larger number fails the whole read with a JsonDataException instead of widening.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "chatPackageTrial")

  /**
   * Used for corporate_name and corporate_profile, whose JSON shape is not fixed. Moshi's Object
   * adapter yields maps, lists, strings, booleans or doubles, so a numeric value comes back as a
   * Double.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "corporateName")

  /**
   * Only id goes through the Long adapter, so it accepts integers such as 3000000000 that
   * integerAdapter would reject.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val userAdapter: JsonAdapter<GetFamilyMemberDetailResponse.MemberResponse.Patient.User?> =
      moshi.adapter(GetFamilyMemberDetailResponse.MemberResponse.Patient.User::class.java,
      emptySet(), "user")

  override fun toString(): String = "GeneratedJsonAdapter(${"GetFamilyMemberDetailResponse.MemberResponse.Patient"})"

  /**
   * Every local starts null, so a key missing from the JSON leaves that property null. If a key
   * appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): GetFamilyMemberDetailResponse.MemberResponse.Patient {
    var address: String? = null
    var avatar: String? = null
    var chatPackageTrial: Int? = null
    var city: String? = null
    var contactNumber: String? = null
    var contactPerson: String? = null
    var corporateName: Any? = null
    var corporateProfile: Any? = null
    var country: String? = null
    var dateOfBirth: String? = null
    var gender: String? = null
    var hospitalRegistrationId: String? = null
    var hospitalRegistrationNumber: String? = null
    var id: Long? = null
    var identityNumber: String? = null
    var identityType: String? = null
    var nationality: String? = null
    var state: String? = null
    var title: String? = null
    var township: String? = null
    var type: String? = null
    var user: GetFamilyMemberDetailResponse.MemberResponse.Patient.User? = null
    var userId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unlisted name. The value is
      // still unread at that point, so each branch must consume exactly one value.
      when (reader.selectName(options)) {
        0 -> address = stringAdapter.fromJson(reader)
        1 -> avatar = stringAdapter.fromJson(reader)
        2 -> chatPackageTrial = integerAdapter.fromJson(reader)
        3 -> city = stringAdapter.fromJson(reader)
        4 -> contactNumber = stringAdapter.fromJson(reader)
        5 -> contactPerson = stringAdapter.fromJson(reader)
        6 -> corporateName = anyAdapter.fromJson(reader)
        7 -> corporateProfile = anyAdapter.fromJson(reader)
        8 -> country = stringAdapter.fromJson(reader)
        9 -> dateOfBirth = stringAdapter.fromJson(reader)
        10 -> gender = stringAdapter.fromJson(reader)
        11 -> hospitalRegistrationId = stringAdapter.fromJson(reader)
        12 -> hospitalRegistrationNumber = stringAdapter.fromJson(reader)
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
          // Both skips are needed. skipName drops the unrecognised key and skipValue drops its
          // whole value, nested objects included, which keeps the loop aligned on the next key.
          reader.skipValue()
        }
      }
    }
    // The patient is built only after the whole object is consumed, so a malformed body throws
    // before any result exists.
    reader.endObject()
    return GetFamilyMemberDetailResponse.MemberResponse.Patient(
        address = address,
        avatar = avatar,
        chatPackageTrial = chatPackageTrial,
        city = city,
        contactNumber = contactNumber,
        contactPerson = contactPerson,
        corporateName = corporateName,
        corporateProfile = corporateProfile,
        country = country,
        dateOfBirth = dateOfBirth,
        gender = gender,
        hospitalRegistrationId = hospitalRegistrationId,
        hospitalRegistrationNumber = hospitalRegistrationNumber,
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

  override fun toJson(writer: JsonWriter, value: GetFamilyMemberDetailResponse.MemberResponse.Patient?) {
    if (value == null) {
      // A null patient is rejected rather than written as JSON null; nullable callers need
      // nullSafe(), as the message says.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is named even when its property is null. Whether such a pair appears in the output
    // depends on the writer's serializeNulls setting.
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
    anyAdapter.toJson(writer, value.corporateName)
    writer.name("corporate_profile")
    anyAdapter.toJson(writer, value.corporateProfile)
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
