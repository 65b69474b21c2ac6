/*
 * Converts between JSON objects and Patient instances for Moshi. fromJson reads keys in any order
 * and matches each against a fixed name table. It decodes id through a shared long adapter and the
 * other values through a shared string adapter, and records in a bitmask whether avatar appeared.
 * It then builds the Patient through the normal constructor or, when avatar was absent, through
 * Kotlin's synthetic defaults constructor, which is found by reflection once and cached for later
 * calls. toJson writes all nineteen keys in a fixed order.
 */
package dev.quatavel.heal.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * [JsonAdapter] for [Patient].
 */
class PatientJsonAdapter(moshi: Moshi) : JsonAdapter<Patient>() {
    /**
     * The index of each name here is the value selectName returns, so this order must stay in step
     * with the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "date_of_birth", "identity_type", "identity_number", "title", "hospital_registration_number",
        "gender", "country", "nationality", "state", "city", "township", "address", "contact_person",
        "contact_number", "type", "avatar", "corporate_name", "father_name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        setOf(), "id")

    /**
     * One adapter instance decodes and encodes all eighteen string properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        setOf(), "dateOfBirth")

    /**
     * Holds the cached synthetic constructor, looked up on the first decode that lacks avatar. It
     * is volatile so a value stored by one thread is seen by others; a concurrent first lookup
     * only stores the same constructor twice.
     */
    @Volatile
    private var constructorRef: Constructor<Patient>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Patient)"

    override fun fromJson(reader: JsonReader): Patient {
        var id: Long? = null
        var dateOfBirth: String? = null
        var identityType: String? = null
        var identityNumber: String? = null
        var title: String? = null
        var hospitalRegistrationNumber: String? = null
        var gender: String? = null
        var country: String? = null
        var nationality: String? = null
        var state: String? = null
        var city: String? = null
        var township: String? = null
        var address: String? = null
        var contactPerson: String? = null
        var contactNumber: String? = null
        var type: String? = null
        var avatar: String? = ""
        var corporateName: String? = null
        var fatherName: String? = null
        // Starts with all 32 bits set, meaning every parameter takes its default. Bit 16 matches
        // avatar's zero-based position among the constructor parameters.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Names not in the table are skipped along with their values, so extra keys do
                    // not fail the decode.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id throws here, while a missing id key is only
                    // caught after the loop.
                    id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> dateOfBirth = this.stringAdapter.fromJson(reader)
                2 -> identityType = this.stringAdapter.fromJson(reader)
                3 -> identityNumber = this.stringAdapter.fromJson(reader)
                4 -> title = this.stringAdapter.fromJson(reader)
                5 -> hospitalRegistrationNumber = this.stringAdapter.fromJson(reader)
                6 -> gender = this.stringAdapter.fromJson(reader)
                7 -> country = this.stringAdapter.fromJson(reader)
                8 -> nationality = this.stringAdapter.fromJson(reader)
                9 -> state = this.stringAdapter.fromJson(reader)
                10 -> city = this.stringAdapter.fromJson(reader)
                11 -> township = this.stringAdapter.fromJson(reader)
                12 -> address = this.stringAdapter.fromJson(reader)
                13 -> contactPerson = this.stringAdapter.fromJson(reader)
                14 -> contactNumber = this.stringAdapter.fromJson(reader)
                15 -> type = this.stringAdapter.fromJson(reader)
                16 -> {
                    avatar = this.stringAdapter.fromJson(reader)
                    // Clearing bit 16 marks avatar as supplied, even when the supplied value is
                    // null: -1 and the inverse of 0x10000 gives 0xFFFEFFFF.
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> corporateName = this.stringAdapter.fromJson(reader)
                18 -> fatherName = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xFFFEFFFF means only the avatar bit was cleared, so no default is needed and the
        // ordinary constructor is used. A mask still at -1 means avatar was absent.
        if (mask0 == 0xFFFEFFFF.toInt()) {
            return Patient(id = id ?: throw Util.missingProperty("id", "id", reader),
                dateOfBirth = dateOfBirth, identityType = identityType, identityNumber = identityNumber,
                title = title, hospitalRegistrationNumber = hospitalRegistrationNumber, gender =
                gender, country = country, nationality = nationality, state = state, city = city,
                township = township, address = address, contactPerson = contactPerson, contactNumber
                = contactNumber, type = type, avatar = avatar, corporateName = corporateName,
                fatherName = fatherName)
        } else {
            // The signature is the 19 property types plus the Int default mask and the
            // DefaultConstructorMarker that Kotlin appends to constructors with default arguments.
            val localConstructor: Constructor<Patient> = this.constructorRef ?:
            Patient::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // With avatar's bit still set, the synthetic constructor ignores the avatar value
            // passed here and substitutes the declared default empty string. The trailing null
            // fills the marker slot.
            return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id",
                reader), dateOfBirth, identityType, identityNumber, title,
                hospitalRegistrationNumber, gender, country, nationality, state, city, township,
                address, contactPerson, contactNumber, type, avatar, corporateName, fatherName,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, nullableValue: Patient?) {
        // A null Patient is rejected with a NullPointerException; callers that need nulls wrap the
        // adapter with nullSafe().
        val value = Objects.requireNonNull<Patient>(nullableValue, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value.id)
        writer.name("date_of_birth")
        this.stringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("identity_type")
        this.stringAdapter.toJson(writer, value.identityType)
        writer.name("identity_number")
        this.stringAdapter.toJson(writer, value.identityNumber)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("hospital_registration_number")
        this.stringAdapter.toJson(writer, value.hospitalRegistrationNumber)
        writer.name("gender")
        this.stringAdapter.toJson(writer, value.gender)
        writer.name("country")
        this.stringAdapter.toJson(writer, value.country)
        writer.name("nationality")
        this.stringAdapter.toJson(writer, value.nationality)
        writer.name("state")
        this.stringAdapter.toJson(writer, value.state)
        writer.name("city")
        this.stringAdapter.toJson(writer, value.city)
        writer.name("township")
        this.stringAdapter.toJson(writer, value.township)
        writer.name("address")
        this.stringAdapter.toJson(writer, value.address)
        writer.name("contact_person")
        this.stringAdapter.toJson(writer, value.contactPerson)
        writer.name("contact_number")
        this.stringAdapter.toJson(writer, value.contactNumber)
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.name("avatar")
        // Avatar is always written, so decoding this output finds the key and takes the direct
        // constructor path.
        this.stringAdapter.toJson(writer, value.avatar)
        writer.name("corporate_name")
        this.stringAdapter.toJson(writer, value.corporateName)
        writer.name("father_name")
        this.stringAdapter.toJson(writer, value.fatherName)
        // Every key written here appears in the options table, so output that is read back maps
        // each value to the same property.
        writer.endObject()
    }
}
