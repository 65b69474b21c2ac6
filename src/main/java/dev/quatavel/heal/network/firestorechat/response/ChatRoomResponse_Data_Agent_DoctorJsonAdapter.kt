/*
 * Converts the "doctor" object nested in an agent between JSON and
 * ChatRoomResponse.Data.Agent.Doctor. It has sixteen properties: id goes to a Long adapter and the
 * other fifteen go to one shared String adapter. fromJson walks the object's keys, stores each
 * recognised value, clears that key's mask bit and skips anything unrecognised. After the object
 * closes, a fully cleared low half of the mask selects the ordinary constructor; any gap selects
 * the cached default-argument constructor, which fills defaults for the missing keys. toJson
 * writes all sixteen keys back in options order.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import dev.quatavel.heal.network.firestorechat.response.ChatRoomResponse.Data
import java.lang.reflect.Constructor

class ChatRoomResponse_Data_Agent_DoctorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Data.Agent.Doctor>() {
    /**
     * The sixteen names fill exactly the low 16 mask bits: index i clears bit 1 shl i, so "avatar"
     * clears 0x1 and "username" clears 0x8000. Adding a seventeenth name would need bit 0x10000,
     * along with a new constant and a new constructor parameter, and the branches, constants and
     * constructor arguments would all have to move together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "avatar",
            "created_at",
            "device_token",
            "email",
            "fullname",
            "fullnumber",
            "id",
            "marital_status",
            "mobile_country_code",
            "mobile_number",
            "name",
            "name_mm",
            "role",
            "status",
            "title",
            "username",
        )

    /**
     * This adapter is used for every String property, not only avatar.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "avatar",
        )

    /**
     * This is the only Long property; JSON numbers that are not whole make this adapter throw
     * rather than round.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id",
        )

    @Volatile
    private var constructorRef: Constructor<Data.Agent.Doctor>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChatRoomResponse.Data.Agent.Doctor)"

    override fun fromJson(reader: JsonReader): Data.Agent.Doctor {
        // Starts with all bits set, so any property whose key never appears keeps its bit and
        // later receives its default; a key that appears with JSON null clears its bit and passes
        // null.
        var mask0 = -1
        var avatar: String? = null
        var createdAt: String? = null
        var deviceToken: String? = null
        var email: String? = null
        var fullname: String? = null
        var fullnumber: String? = null
        var id: Long? = null
        var maritalStatus: String? = null
        var mobileCountryCode: String? = null
        var mobileNumber: String? = null
        var name: String? = null
        var nameMm: String? = null
        var role: String? = null
        var status: String? = null
        var title: String? = null
        var username: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the raw name against the prepared options and returns -1 for
            // names not in the list, which sends them to the skip branch.
            when (reader.selectName(options)) {
                0 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    deviceToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    fullname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    fullnumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    // Index 6 is the single Long branch; every other branch reads a String through
                    // the shared adapter.
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    maritalStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    mobileCountryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    mobileNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    nameMm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    role = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff0000 means bits 0 through 15 are all cleared. Example: a doctor object without
        // "avatar" ends with mask0 = 0xffff0001, so avatar is left to its default through the
        // reflective path. An empty object {} leaves mask0 at -1, and every property takes its
        // default.
        return if (mask0 == 0xffff0000.toInt()) {
            Data.Agent.Doctor(
                avatar = avatar,
                createdAt = createdAt,
                deviceToken = deviceToken,
                email = email,
                fullname = fullname,
                fullnumber = fullnumber,
                id = id,
                maritalStatus = maritalStatus,
                mobileCountryCode = mobileCountryCode,
                mobileNumber = mobileNumber,
                name = name,
                nameMm = nameMm,
                role = role,
                status = status,
                title = title,
                username = username,
            )
        } else {
            // The type list mirrors Doctor's parameters in order: six Strings, a Long for id, nine
            // more Strings, then the Int mask and the marker class. A change to Doctor's
            // parameters that is not reflected here fails only when a key is absent, because the
            // direct path never uses this lookup.
            val localConstructor =
                constructorRef
                    ?: Data.Agent.Doctor::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Long::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
            // Arguments follow the same sixteen-slot order as the types. Values in slots whose
            // bits are still set are ignored in favour of defaults, and the trailing null fills
            // the marker parameter.
            localConstructor.newInstance(
                avatar,
                createdAt,
                deviceToken,
                email,
                fullname,
                fullnumber,
                id,
                maritalStatus,
                mobileCountryCode,
                mobileNumber,
                name,
                nameMm,
                role,
                status,
                title,
                username,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Data.Agent.Doctor?,
    ) {
        // A null root is refused; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The object is written with every key in the same order as the options list, regardless
        // of which keys the original JSON contained.
        writer.beginObject()
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("device_token")
        nullableStringAdapter.toJson(writer, value.deviceToken)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("fullname")
        nullableStringAdapter.toJson(writer, value.fullname)
        writer.name("fullnumber")
        nullableStringAdapter.toJson(writer, value.fullnumber)
        // id is the one property written through the Long adapter.
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("marital_status")
        nullableStringAdapter.toJson(writer, value.maritalStatus)
        writer.name("mobile_country_code")
        nullableStringAdapter.toJson(writer, value.mobileCountryCode)
        writer.name("mobile_number")
        nullableStringAdapter.toJson(writer, value.mobileNumber)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("name_mm")
        nullableStringAdapter.toJson(writer, value.nameMm)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value.role)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.endObject()
    }
}
