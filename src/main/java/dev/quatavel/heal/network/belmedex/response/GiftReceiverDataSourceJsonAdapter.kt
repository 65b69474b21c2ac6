/*
 * Reads and writes GiftReceiverDataSource JSON without requiring any key, so no missing or null
 * field at this level throws. Two shared adapters cover four of the five properties: one for the
 * nullable strings and one for the nullable longs. A third adapter handles the nested GiftUser.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GiftReceiverDataSourceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GiftReceiverDataSource>() {
  private val options: JsonReader.Options = JsonReader.Options.of("avatar",
      "hospital_registration_number", "id", "user", "user_id")

  private val avatarAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  /**
   * javaObjectType selects the boxed java.lang.Long, so a JSON null can map to a null id or userId
   * instead of a primitive long.
   */
  private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  private val userAdapter: JsonAdapter<GiftUser?> = moshi.adapter(GiftUser::class.java, emptySet(),
      "user")

  public override fun toJson(writer: JsonWriter, value: GiftReceiverDataSource?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    avatarAdapter.toJson(writer, value.avatar)
    writer.name("hospital_registration_number")
    // The string adapter is reused for hospital_registration_number; the same sharing happens for
    // user_id with idAdapter below.
    avatarAdapter.toJson(writer, value.hospitalRegistrationNumber)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.name("user_id")
    idAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): GiftReceiverDataSource {
    var avatar: String? = null
    var hospitalRegistrationNumber: String? = null
    var id: Long? = null
    var user: GiftUser? = null
    var userId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avatar = avatarAdapter.fromJson(reader)
        1 -> hospitalRegistrationNumber = avatarAdapter.fromJson(reader)
        2 -> id = idAdapter.fromJson(reader)
        3 -> user = userAdapter.fromJson(reader)
        // Branch numbers are the positions in options, so reordering that list without reordering
        // these branches would put values into the wrong fields.
        4 -> userId = idAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":7,"extra":1} gives id 7 with all other fields null, and the unknown key
    // is skipped.
    return GiftReceiverDataSource(
      avatar = avatar,
      hospitalRegistrationNumber = hospitalRegistrationNumber,
      id = id,
      user = user,
      userId = userId
    )
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GiftReceiverDataSource").append(')') }
}
