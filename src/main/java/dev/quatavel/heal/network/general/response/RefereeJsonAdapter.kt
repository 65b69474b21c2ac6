/*
 * Decodes a Referee by looping over the object's keys and matching each against one options table,
 * and encodes it by writing avatar, then user. The avatar uses Moshi's String adapter and the user
 * uses the adapter Moshi resolves for User; both adapters are fetched once, in the constructor.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Referee. Both properties are required: a missing key or an explicit JSON null
 * makes reading fail.
 */
class RefereeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Referee>() {
    /**
     * The order here sets the index that selectName returns: 0 for avatar, 1 for user, and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "user")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "avatar")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

    override fun toJson(writer: JsonWriter, value_: Referee?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        this.stringAdapter.toJson(writer, value_.avatar)
        writer.name("user")
        this.userAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Referee {
        var avatar: String? = null
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A repeated key overwrites the earlier value.
                0 -> avatar = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                1 -> user = this.userAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    // An unknown key is skipped together with its whole value, so extra fields
                    // never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Referee(
            avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            user ?: throw Util.missingProperty("user", "user", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(Referee)"
}
