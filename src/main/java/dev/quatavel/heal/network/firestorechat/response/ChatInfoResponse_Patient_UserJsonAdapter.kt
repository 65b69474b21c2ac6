/*
 * Reads and writes the nested user object of a patient chat-info entry as
 * ChatInfoResponse.Patient.User using Moshi's streaming API. Three shared adapters cover all 15
 * keys. fromJson routes each recognised key by index into a local and builds the User, and toJson
 * writes every key back in table order.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Keeps only the adapters fetched from moshi, not the Moshi instance.
 */
class ChatInfoResponse_Patient_UserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatInfoResponse.Patient.User>() {
    /**
     * The index order must match the branches in fromJson; for example, "role" is the 15th name
     * and is read by branch 14. The keys match the Doctor user adapter's, but the value types
     * differ per key, so keep each adapter consistent with its own model class.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "name_mm", "title", "username", "email", "mobile_country_code",
        "mobile_number", "status", "created_at", "marital_status",
        "fullname", "fullnumber", "avatar", "role")

    /**
     * The boxed Long adapter, used only for id, reads JSON null as null.
     */
    private val idAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "id")

    /**
     * Serves the ten text fields, including avatar, which the Doctor user adapter leaves untyped.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "name")

    /**
     * Untyped adapter for name_mm, email, fullname and fullnumber; an email sent as a string comes
     * back as String, and any number comes back as a Double.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, emptySet(),
        "nameMm")


    override fun toString(): String = "GeneratedJsonAdapter(${"ChatInfoResponse.Patient.User"})"

    /**
     * Starts every field at null, so absent keys stay null, and beginObject throws if the input is
     * not an object.
     */
    override fun fromJson(reader: JsonReader): ChatInfoResponse.Patient.User? = reader.run {
        beginObject()
        var id: Long? = null
        var name: String? = null
        var nameMm: Any? = null
        var title: String? = null
        var username: String? = null
        var email: Any? = null
        var mobileCountryCode: String? = null
        var mobileNumber: String? = null
        var status: String? = null
        var createdAt: String? = null
        var maritalStatus: String? = null
        var fullname: Any? = null
        var fullnumber: Any? = null
        var avatar: String? = null
        var role: String? = null

        while (hasNext()) {
            // Consumes a matched name and returns its index; -1 leaves the name for skipName.
            when (selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> nameMm = anyAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> username = stringAdapter.fromJson(reader)
                5 -> email = anyAdapter.fromJson(reader)
                6 -> mobileCountryCode = stringAdapter.fromJson(reader)
                7 -> mobileNumber = stringAdapter.fromJson(reader)
                8 -> status = stringAdapter.fromJson(reader)
                9 -> createdAt = stringAdapter.fromJson(reader)
                10 -> maritalStatus = stringAdapter.fromJson(reader)
                11 -> fullname = anyAdapter.fromJson(reader)
                12 -> fullnumber = anyAdapter.fromJson(reader)
                13 -> avatar = stringAdapter.fromJson(reader)
                14 -> role = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // Discards the unknown key's entire value so the loop continues at the next
                    // key.
                    skipValue()
                }
            }
        }
        endObject()
        // Built from nullable locals passed by name, so each constructor parameter must accept
        // null.
        ChatInfoResponse.Patient.User(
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
     * Throws instead of writing JSON null; wrap the adapter with nullSafe() when the value may be
     * null.
     */
    override fun toJson(writer: JsonWriter, value: ChatInfoResponse.Patient.User?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            // Writes all 15 keys in options order; with the writer's default serializeNulls off,
            // null values and their names are omitted.
            name("id")
            idAdapter.toJson(writer, value.id)
            name("name")
            stringAdapter.toJson(writer, value.name)
            name("name_mm")
            anyAdapter.toJson(writer, value.nameMm)
            name("title")
            stringAdapter.toJson(writer, value.title)
            name("username")
            stringAdapter.toJson(writer, value.username)
            name("email")
            anyAdapter.toJson(writer, value.email)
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
            anyAdapter.toJson(writer, value.fullname)
            name("fullnumber")
            anyAdapter.toJson(writer, value.fullnumber)
            name("avatar")
            stringAdapter.toJson(writer, value.avatar)
            name("role")
            stringAdapter.toJson(writer, value.role)
            endObject()
        }
    }
}
