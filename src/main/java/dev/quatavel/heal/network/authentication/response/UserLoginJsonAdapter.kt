/*
 * Converts UserLogin values to and from JSON objects whose snake_case keys map to its properties,
 * handing each value to an adapter fetched from the Moshi instance once at construction. fromJson
 * gathers values into locals, fails on a null or missing id, name, username or patient, and then
 * builds the object. It calls the constructor directly when avatar was present, and otherwise
 * calls a reflectively found default-argument constructor that it caches in constructorRef for
 * later calls.
 */
package dev.quatavel.heal.network.authentication.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import dev.quatavel.heal.network.user.Patient
import java.lang.reflect.Constructor

class UserLoginJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserLogin>() {
    /**
     * The key order fixes the index selectName returns for each name, so the numbered branches in
     * fromJson must keep this same order; a new key needs a branch with its index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "title", "marital_status", "avatar", "username", "email", "mobile_country_code",
        "mobile_number", "status", "patient")

    /**
     * Adapter for the primitive long, so id never takes a JSON null; it is written and read
     * without boxing checks beyond the null test in fromJson.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
            emptySet(), "id")

    /**
     * Shared by name and username; a null result from it is treated as an error in fromJson
     * because both properties are required.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    /**
     * Shared by the seven optional string properties; a JSON null or an absent key leaves the
     * matching property null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "title")

    private val patientAdapter: JsonAdapter<Patient> = moshi.adapter<Patient>(Patient::class.java,
            emptySet(), "patient")

    /**
     * Holds the default-argument constructor once it has been looked up; it stays null until an
     * object without an avatar key is read.
     */
    @Volatile
    private var constructorRef: Constructor<UserLogin>? = null

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("UserLogin").append(')') }

    /**
     * Throws IllegalArgumentException for a null value, then writes all eleven keys in a fixed
     * order, each through the adapter for its type.
     */
    override fun toJson(writer: JsonWriter, value_: UserLogin?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("marital_status")
        nullableStringAdapter.toJson(writer, value_.maritalStatus)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("mobile_country_code")
        nullableStringAdapter.toJson(writer, value_.mobileCountryCode)
        writer.name("mobile_number")
        nullableStringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("patient")
        patientAdapter.toJson(writer, value_.patient)
        writer.endObject()
    }

    /**
     * Reads one JSON object; if a key repeats, its later value overwrites the earlier one, and
     * keys not in options are skipped.
     */
    override fun fromJson(reader: JsonReader): UserLogin {
        var id: Long? = null
        var name: String? = null
        var title: String? = null
        var maritalStatus: String? = null
        var avatar: String? = null
        var username: String? = null
        var email: String? = null
        var mobileCountryCode: String? = null
        var mobileNumber: String? = null
        var status: String? = null
        var patient: Patient? = null
        // Every set bit marks a constructor parameter that should take its default value; only bit
        // 0x10, the fifth parameter (avatar, index 4), is ever cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required property fails at once with
                    // unexpectedNull, naming both the property and its JSON key.
                    val idIdentity = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    id = idIdentity
                }
                1 -> {
                    val nameIdentity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    name = nameIdentity
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    maritalStatus = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so a present "avatar": null
                    // stays null instead of falling back to a default.
                    mask0 =  mask0 and  0x10.inv()
                }
                5 -> {
                    val usernameIdentity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                    username = usernameIdentity
                }
                6 -> {
                    email = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    mobileCountryCode = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    mobileNumber = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    val patientIdentity = patientAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patient", "patient", reader)
                    patient = patientIdentity
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 and 0x10.inv() gives 0xFFFFFFEF, which is -17, so this branch runs only when avatar
        // was read and every argument can be passed as it is.
        if (mask0 == -17) {
            // Absent required keys fail with missingProperty only after endObject, so the whole
            // object has been consumed by then.
            val idNonnull = id ?: throw Util.missingProperty("id", "id", reader)
            val nameNonnull = name ?: throw Util.missingProperty("name", "name", reader)
            val usernameNonnull = username ?: throw Util.missingProperty("username", "username", reader)
            val patientNonnull = patient ?: throw Util.missingProperty("patient", "patient", reader)
            return UserLogin(
                id = idNonnull,
                name = nameNonnull,
                title = title,
                maritalStatus = maritalStatus,
                avatar = avatar,
                username = usernameNonnull,
                email = email,
                mobileCountryCode = mobileCountryCode,
                mobileNumber = mobileNumber,
                status = status,
                patient = patientNonnull
            )
        } else {
            // Parameter types are the eleven properties in order, followed by the int mask and the
            // marker type that Kotlin's default-argument constructor takes.
            val localConstructor: Constructor<UserLogin> = this.constructorRef ?:
                UserLogin::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Patient::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            val idNonnull = id ?: throw Util.missingProperty("id", "id", reader)
            val nameNonnull = name ?: throw Util.missingProperty("name", "name", reader)
            val usernameNonnull = username ?: throw Util.missingProperty("username", "username", reader)
            val patientNonnull = patient ?: throw Util.missingProperty("patient", "patient", reader)
            // mask0 is still -1 here, so the set avatar bit makes the constructor ignore the null
            // passed for avatar and use its default; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                idNonnull,
                nameNonnull,
                title,
                maritalStatus,
                avatar,
                usernameNonnull,
                email,
                mobileCountryCode,
                mobileNumber,
                status,
                patientNonnull, mask0, null)
        }
    }
}
