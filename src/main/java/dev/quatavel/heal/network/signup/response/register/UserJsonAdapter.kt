/*
 * Converts User to and from JSON with Moshi, matching keys by their position in one options table.
 * fromJson walks the object once and stores each recognized value in a local variable. It skips
 * unknown keys and builds the User only after the closing brace, so keys may come in any order.
 * Required fields fail at once on an explicit JSON null, and fail at the end if their key never
 * appeared. toJson writes the same thirteen keys in a fixed order through the same child adapters.
 */
package dev.quatavel.heal.network.signup.response.register

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {
    /**
     * selectName returns a name's index in this list, or -1 if the name is not in it, and that
     * index picks the branch in fromJson's when. Adding, removing or reordering a key means
     * changing both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "username",
            "email", "mobile_number", "mobile_country_code", "status", "patient",
            "mobile_verified_at", "email_verified_at", "password_changed_at", "updated_at",
            "created_at")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "id")

    /**
     * One String adapter serves all six required text fields; the label "name" only names the
     * first of them in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Unlike the required fields, the value this adapter reads is stored without a null check.
     */
    private val patientAdapter: JsonAdapter<Patient?> = moshi.adapter(Patient::class.java,
            emptySet(), "patient")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "mobileVerifiedAt")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }

    /**
     * Example: an object with all seven required keys plus "extra":[1] gives a User with the
     * optional properties null. The extra key is skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): User {
        // Locals start null, so after the loop null means the key never appeared or, for optional
        // fields, was JSON null.
        var id: Long? = null
        var name: String? = null
        var username: String? = null
        var email: String? = null
        var mobileNumber: String? = null
        var mobileCountryCode: String? = null
        var status: String? = null
        var patient: Patient? = null
        var mobileVerifiedAt: String? = null
        var emailVerifiedAt: String? = null
        var passwordChangedAt: String? = null
        var updatedAt: String? = null
        var createdAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key throws at once through unexpectedNull, naming
                // both the property and the JSON key, so {"id":null} fails here.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                        "username", reader)
                3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                4 -> mobileNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNumber", "mobile_number", reader)
                5 -> mobileCountryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileCountryCode", "mobile_country_code", reader)
                6 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                // Optional values are taken as read, so an explicit null and an absent key both
                // leave null.
                7 -> patient = patientAdapter.fromJson(reader)
                8 -> mobileVerifiedAt = nullableStringAdapter.fromJson(reader)
                9 -> emailVerifiedAt = nullableStringAdapter.fromJson(reader)
                10 -> passwordChangedAt = nullableStringAdapter.fromJson(reader)
                11 -> updatedAt = nullableStringAdapter.fromJson(reader)
                12 -> createdAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next selectName would start on it
                    // instead of on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws missingProperty here, after the whole object
        // is read; a body without "status" fails only at this point.
        return User(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            mobileNumber = mobileNumber ?: throw Util.missingProperty("mobileNumber", "mobile_number", reader),
            mobileCountryCode = mobileCountryCode ?: throw Util.missingProperty("mobileCountryCode", "mobile_country_code", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            patient = patient,
            mobileVerifiedAt = mobileVerifiedAt,
            emailVerifiedAt = emailVerifiedAt,
            passwordChangedAt = passwordChangedAt,
            updatedAt = updatedAt,
            createdAt = createdAt
        )
    }

    /**
     * A null User throws instead of writing JSON null; the message points to nullSafe() for
     * callers that need nulls.
     */
    override fun toJson(writer: JsonWriter, `value`: User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("mobile_number")
        stringAdapter.toJson(writer, value.mobileNumber)
        writer.name("mobile_country_code")
        stringAdapter.toJson(writer, value.mobileCountryCode)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("patient")
        patientAdapter.toJson(writer, value.patient)
        writer.name("mobile_verified_at")
        nullableStringAdapter.toJson(writer, value.mobileVerifiedAt)
        writer.name("email_verified_at")
        nullableStringAdapter.toJson(writer, value.emailVerifiedAt)
        writer.name("password_changed_at")
        nullableStringAdapter.toJson(writer, value.passwordChangedAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }
}
