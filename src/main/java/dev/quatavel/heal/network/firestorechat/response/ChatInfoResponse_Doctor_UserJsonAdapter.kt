/*
 * Reads and writes the nested user object of a doctor chat-info entry as
 * ChatInfoResponse.Doctor.User through Moshi's streaming API. Three shared value adapters cover
 * all 15 keys. fromJson routes each known key by its options index into a local and builds the
 * User from those locals, and toJson writes the same keys back in table order.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Only the adapters fetched from moshi are kept; the Moshi instance itself is not stored.
 */
class ChatInfoResponse_Doctor_UserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatInfoResponse.Doctor.User>() {
    /**
     * The index order must match the branches in fromJson; for example, "avatar" is the 14th name
     * and lands in branch 13. The Patient user adapter reads these same 15 keys but types name_mm,
     * email, fullname, fullnumber and avatar differently, so an edit to one adapter does not carry
     * over to the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "name_mm", "title", "username", "email", "mobile_country_code",
        "mobile_number", "status", "created_at", "marital_status",
        "fullname", "fullnumber", "avatar", "role")

    /**
     * Boxed Long so that a JSON null id yields null; only id uses it.
     */
    private val idAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "id")

    /**
     * Shared by every field except id and avatar.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "name")

    /**
     * Only avatar is untyped, so it keeps any JSON shape, for example a plain string or an object
     * read as a Map.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, emptySet(),
        "avatar")


    override fun toString(): String = "GeneratedJsonAdapter(${"ChatInfoResponse.Doctor.User"})"

    /**
     * A missing key leaves its field null and a repeated key keeps its last value. The input must
     * open with a brace, or beginObject throws.
     */
    override fun fromJson(reader: JsonReader): ChatInfoResponse.Doctor.User? = reader.run {
        beginObject()
        var id: Long? = null
        var name: String? = null
        var nameMm: String? = null
        var title: String? = null
        var username: String? = null
        var email: String? = null
        var mobileCountryCode: String? = null
        var mobileNumber: String? = null
        var status: String? = null
        var createdAt: String? = null
        var maritalStatus: String? = null
        var fullname: String? = null
        var fullnumber: String? = null
        var avatar: Any? = null
        var role: String? = null

        while (hasNext()) {
            // A matched name is consumed; -1 leaves the name in place for skipName below.
            when (selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> nameMm = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> username = stringAdapter.fromJson(reader)
                5 -> email = stringAdapter.fromJson(reader)
                6 -> mobileCountryCode = stringAdapter.fromJson(reader)
                7 -> mobileNumber = stringAdapter.fromJson(reader)
                8 -> status = stringAdapter.fromJson(reader)
                9 -> createdAt = stringAdapter.fromJson(reader)
                10 -> maritalStatus = stringAdapter.fromJson(reader)
                11 -> fullname = stringAdapter.fromJson(reader)
                12 -> fullnumber = stringAdapter.fromJson(reader)
                13 -> avatar = anyAdapter.fromJson(reader)
                14 -> role = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // Discards the unknown key's value, including any nested structure, before the
                    // next key is read.
                    skipValue()
                }
            }
        }
        endObject()
        // All 15 fields are passed by name from nullable locals.
        ChatInfoResponse.Doctor.User(
            id = id,
            name = name,
            nameMm = nameMm,
            title = title,
            username = username,
            email = email,
            mobileCountryCode = mobileCountryCode,
            mobileNumber = mobileNumber,
            status = status,
            createdAt = createdAt,
            maritalStatus = maritalStatus,
            fullname = fullname,
            fullnumber = fullnumber,
            avatar = avatar,
            role = role,
        )
    }

    /**
     * Throws on null instead of emitting JSON null; wrap the adapter with nullSafe() to allow null
     * values.
     */
    override fun toJson(writer: JsonWriter, value: ChatInfoResponse.Doctor.User?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            // All 15 keys are written in options order; null values are dropped from the output
            // unless the writer has serializeNulls turned on.
            name("id")
            idAdapter.toJson(writer, value.id)
            name("name")
            stringAdapter.toJson(writer, value.name)
            name("name_mm")
            stringAdapter.toJson(writer, value.nameMm)
            name("title")
            stringAdapter.toJson(writer, value.title)
            name("username")
            stringAdapter.toJson(writer, value.username)
            name("email")
            stringAdapter.toJson(writer, value.email)
            name("mobile_country_code")
            stringAdapter.toJson(writer, value.mobileCountryCode)
            name("mobile_number")
            stringAdapter.toJson(writer, value.mobileNumber)
            name("status")
            stringAdapter.toJson(writer, value.status)
            name("created_at")
            stringAdapter.toJson(writer, value.createdAt)
            name("marital_status")
            stringAdapter.toJson(writer, value.maritalStatus)
            name("fullname")
            stringAdapter.toJson(writer, value.fullname)
            name("fullnumber")
            stringAdapter.toJson(writer, value.fullnumber)
            name("avatar")
            anyAdapter.toJson(writer, value.avatar)
            name("role")
            stringAdapter.toJson(writer, value.role)
            endObject()
        }
    }
}
