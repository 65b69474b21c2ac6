/*
 * Maps the nested User object of a patient record to and from a JSON object with four keys.
 * fromJson fills locals by options index, skips unknown keys and constructs the User after
 * endObject; toJson writes the keys back in a fixed order.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetFamilyMemberDetailResponse_MemberResponse_Patient_UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetFamilyMemberDetailResponse.MemberResponse.Patient.User>() {
  /**
   * Indexes 0 to 3 here must match the when branches in fromJson. avatar and name share the String
   * adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "emr_ids", "name",
      "role")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  /**
   * Built from a parameterized List<Any> type, so each element of emr_ids is read by Moshi's
   * Object adapter and may be a string, double, map or list.
   */
  private val emrIdsAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "emrIds")

  /**
   * Lets role hold any JSON value, including an object or a number.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "role")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"GetFamilyMemberDetailResponse.MemberResponse.Patient.User"})"

  /**
   * Keys absent from the JSON leave their property null, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): GetFamilyMemberDetailResponse.MemberResponse.Patient.User
      {
    var avatar: String? = null
    var emrIds: List<Any>? = null
    var name: String? = null
    var role: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avatar = stringAdapter.fromJson(reader)
        1 -> emrIds = emrIdsAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> role = anyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next key, even when the unknown
          // value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetFamilyMemberDetailResponse.MemberResponse.Patient.User(
        avatar = avatar,
        emrIds = emrIds,
        name = name,
        role = role
    )
  }

  override fun toJson(writer: JsonWriter,
      value: GetFamilyMemberDetailResponse.MemberResponse.Patient.User?) {
    if (value == null) {
      // Null is refused instead of written, so nullable uses must go through nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.name("emr_ids")
    emrIdsAdapter.toJson(writer, value.emrIds)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("role")
    anyAdapter.toJson(writer, value.role)
    writer.endObject()
  }
}
