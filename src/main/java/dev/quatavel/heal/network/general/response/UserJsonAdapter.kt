/*
 * Converts User to and from a JSON object with the keys avatar, id, name and role, and rejects
 * input that lacks any of them or gives one as null. One String adapter serves the three text
 * fields and a Long adapter serves id; both are fetched from Moshi once, at construction. Reading
 * stores each field in a local, skips unknown keys, and builds the User only after the whole
 * object has been read.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<User>() {
    /**
     * The order of keys here sets the index that selectName returns, so the cases 0 to 3 in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "id", "name", "role")

    /**
     * The trailing "avatar" only names the field in Moshi's lookup errors; this same adapter also
     * reads and writes name and role.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "avatar",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "id",
        )

    override fun toJson(
        writer: JsonWriter,
        value: User?,
    ) {
        // A null User is refused rather than written as JSON null, so callers that need null
        // support wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("role")
        stringAdapter.toJson(writer, value.role)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): User {
        var avatar: String? = null
        var id: Long? = null
        var name: String? = null
        var role: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is present with an explicit null fails at once with unexpectedNull,
            // before the rest of the object is read; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    avatar =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "avatar",
                            "avatar",
                            reader,
                        )
                1 ->
                    id =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                2 ->
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )
                3 ->
                    role =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "role",
                            "role",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, after endObject. For example, {"id":5,"extra":1} skips
        // extra, sets id to 5, and then throws missingProperty for avatar.
        return User(
            avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            role = role ?: throw Util.missingProperty("role", "role", reader),
        )
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }
}
