/*
 * Converts CheckUserResponse to and from JSON with Moshi, which finds this class by its name and
 * its Moshi constructor because CheckUserResponse asks for a generated adapter. Reading matches
 * each key against options, hands "data" to the User adapter and "message" to a String adapter,
 * and skips other keys. Writing emits both keys in a fixed order.
 */
package dev.quatavel.heal.network.signup.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckUserResponseJsonAdapter(moshi: Moshi): JsonAdapter<CheckUserResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("data",
            "message")

    val userAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(),
        "user")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    override fun fromJson(reader: JsonReader): CheckUserResponse {
        reader.beginObject()
        var user: User? = null
        var message: String? = null
        while (reader.hasNext()) {
            // selectName returns the name's index in options, so 0 is "data" and 1 is "message";
            // reordering options changes which branch runs.
            when (reader.selectName(options)) {
                0 -> {
                    user = userAdapter.fromJson(reader)
                }
                1 -> {
                    // A JSON null message fails here, while an absent "message" key fails at the
                    // return below, so {"data":null} is rejected; an absent "data" just leaves
                    // user null.
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckUserResponse(user,
                message ?: throw Util.missingProperty("message", "message", reader))
    }

    override fun toJson(writer: JsonWriter, value: CheckUserResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        userAdapter.toJson(writer, value.user)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CheckUserResponse")
        append(')')
    }
}
