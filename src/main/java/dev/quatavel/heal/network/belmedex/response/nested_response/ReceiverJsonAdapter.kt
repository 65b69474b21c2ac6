/*
 * Reads and writes Receiver JSON, handing the nested user object to a User adapter taken from the
 * same Moshi instance. fromJson collects the five keys into nullable locals in a single pass,
 * skipping unknown keys, then builds Receiver after endObject. Only corporate_name may be null or
 * missing. toJson writes the keys back in options order.
 */
package dev.quatavel.heal.network.belmedex.response.nested_response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ReceiverJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Receiver>() {
  public val options: JsonReader.Options = JsonReader.Options.of("avatar", "corporate_name", "id",
      "user_id", "user")

  public val avatarAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "avatar")

  public val corporateNameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "corporateName")

  /**
   * Shared by id and user_id, since both are non-null Long values.
   */
  public val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "id")

  public val userAdapter: JsonAdapter<User> = moshi.adapter<User>(User::class.java,
      emptySet(), "user")

  public override fun toString(): String = "GeneratedJsonAdapter(Receiver)"

  override fun fromJson(reader: JsonReader): Receiver {
    var id: Long? = null
    var userId: Long? = null
    var avatar: String? = null
    var corporateName: String? = null
    var user: User? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order of names in options, not the order in which the locals
      // above are declared, so a new key must be added at the same position in both places.
      when (reader.selectName(options)) {
        0 -> avatar = avatarAdapter.fromJson(reader) ?: throw unexpectedNull("avatar", "avatar",
            reader)
        // corporate_name is optional, so an explicit null and an absent key both give null.
        1 -> corporateName = corporateNameAdapter.fromJson(reader)
        2 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
            reader)
        3 -> userId = longAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id",
            reader)
        4 -> user = userAdapter.fromJson(reader) ?: throw unexpectedNull("user", "user",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"avatar": "a", "id": 1, "user": {...}} the check fails on user_id, since user_id is
    // checked before user.
    return Receiver(
        avatar = avatar ?: throw missingProperty("avatar", "avatar", reader),
        corporateName = corporateName,
        id = id ?: throw missingProperty("id", "id", reader),
        userId = userId ?: throw missingProperty("userId", "user_id", reader),
        user = user ?: throw missingProperty("user", "user", reader)
    )
  }

  /**
   * A null Receiver throws before anything is written, so the writer is left untouched.
   */
  override fun toJson(writer: JsonWriter, value: Receiver?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    avatarAdapter.toJson(writer, value.avatar)
    writer.name("corporate_name")
    corporateNameAdapter.toJson(writer, value.corporateName)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("user_id")
    longAdapter.toJson(writer, value.userId)
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.endObject()
  }
}
