/*
 * Reads and writes the nested user object of a patient record as
 * FamilyMemberResponse.Patient.User, following the same pattern as the Patient adapter. fromJson
 * maps each of the four known keys to a local through its delegate and skips any other key. toJson
 * writes all four keys in a fixed order.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FamilyMemberResponse_Patient_UserJsonAdapter(moshi: Moshi) :
    JsonAdapter<FamilyMemberResponse.Patient.User>() {
  /**
   * Positions 0 to 3 must match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "emr_ids", "name", "role")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  /**
   * emr_ids is decoded as a list of untyped elements, so numeric ids arrive as doubles.
   */
  private val listOfAnyAdapter: JsonAdapter<List<kotlin.Any>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java),
      emptySet(), "emrIds")

  private val objectAdapter: JsonAdapter<kotlin.Any?> = moshi.adapter(Any::class.java, emptySet(),
      "role")

  override fun toString(): String = "GeneratedJsonAdapter(FamilyMemberResponse.Patient.User)"

  /**
   * A missing key leaves its property null; for example, {"name": "A"} yields a User with only
   * name set.
   */
  override fun fromJson(reader: JsonReader): FamilyMemberResponse.Patient.User {
    var avatar: String? = null
    var emrIds: List<kotlin.Any>? = null
    var name: String? = null
    var role: kotlin.Any? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avatar = stringAdapter.fromJson(reader)
        1 -> emrIds = listOfAnyAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> role = objectAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FamilyMemberResponse.Patient.User(
        avatar = avatar,
        emrIds = emrIds,
        name = name,
        role = role
    )
  }

  /**
   * A null User throws here; every key is written, including keys whose values are null.
   */
  override fun toJson(writer: JsonWriter, value: FamilyMemberResponse.Patient.User?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.name("emr_ids")
    listOfAnyAdapter.toJson(writer, value.emrIds)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("role")
    objectAdapter.toJson(writer, value.role)
    writer.endObject()
  }
}
