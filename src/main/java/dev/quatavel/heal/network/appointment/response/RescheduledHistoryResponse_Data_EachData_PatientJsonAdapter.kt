/*
 * Converts the Patient model, which embeds a nested user object, to and from a twenty-eight-key
 * JSON object through Moshi. The given Moshi supplies four adapters: text, Any for loosely typed
 * keys, Long for the two ids, and one for the nested Patient.User. Each is fetched once here and
 * reused on every call. fromJson walks the keys in any order into nullable locals and builds the
 * model at the end. toJson writes all keys back in the options order, handing the user key to the
 * nested adapter.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class RescheduledHistoryResponse_Data_EachData_PatientJsonAdapter(moshi: Moshi) : JsonAdapter<RescheduledHistoryResponse.Data.EachData.Patient>() {
    /**
     * selectName returns the position in this list, which must match the numbered when branches.
     * For example, user is 26 and user_id 27, so inserting a name earlier shifts every later
     * branch.
     */
    val options: JsonReader.Options = JsonReader.Options.of("address", "avatar", "city", "contact_number",
            "contact_person", "corporate_name", "corporate_profile", "country", "created_at", "created_by",
            "date_of_birth", "deleted_at", "deleted_by", "gender", "hospital_registration_id",
            "hospital_registration_number", "id", "identity_number", "identity_type", "nationality", "state", "title",
            "township", "type", "updated_at", "updated_by", "user", "user_id")

    /**
     * A JSON number in a text field is read as its text, so "updated_by": 12 gives the String
     * "12". An object or array there makes the read fail.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * Serves corporate_profile, created_by, deleted_at and deleted_by, which keep their raw JSON
     * shape. For example, "created_by": 12 becomes the Double 12.0 and an object becomes a Map.
     */
    val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "corporateProfile")

    /**
     * Used for both id and user_id. A fractional value fails the read rather than being rounded.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Nested objects under user are decoded by whichever adapter Moshi returns for Patient.User,
     * looked up once when this adapter is built.
     */
    val userAdapter: JsonAdapter<RescheduledHistoryResponse.Data.EachData.Patient.User> =
            moshi.adapter(RescheduledHistoryResponse.Data.EachData.Patient.User::class.java, emptySet(), "user")

    override fun toJson(writer: JsonWriter, value: RescheduledHistoryResponse.Data.EachData.Patient?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties go to the value adapters as null and come out as JSON null. If the
        // writer has serializeNulls off, they are dropped together with their key.
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("contact_number")
        stringAdapter.toJson(writer, value.contactNumber)
        writer.name("contact_person")
        stringAdapter.toJson(writer, value.contactPerson)
        writer.name("corporate_name")
        stringAdapter.toJson(writer, value.corporateName)
        writer.name("corporate_profile")
        anyAdapter.toJson(writer, value.corporateProfile)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("created_by")
        anyAdapter.toJson(writer, value.createdBy)
        writer.name("date_of_birth")
        // date_of_birth and the timestamps are passed through as plain strings; no date parsing or
        // formatting happens in this adapter.
        stringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("deleted_at")
        anyAdapter.toJson(writer, value.deletedAt)
        writer.name("deleted_by")
        anyAdapter.toJson(writer, value.deletedBy)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("hospital_registration_id")
        stringAdapter.toJson(writer, value.hospitalRegistrationId)
        writer.name("hospital_registration_number")
        stringAdapter.toJson(writer, value.hospitalRegistrationNumber)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("identity_number")
        stringAdapter.toJson(writer, value.identityNumber)
        writer.name("identity_type")
        stringAdapter.toJson(writer, value.identityType)
        writer.name("nationality")
        stringAdapter.toJson(writer, value.nationality)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("township")
        stringAdapter.toJson(writer, value.township)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("updated_by")
        stringAdapter.toJson(writer, value.updatedBy)
        writer.name("user")
        // The nested user is written inline by its own adapter between updated_by and user_id,
        // keeping the options order.
        userAdapter.toJson(writer, value.user)
        writer.name("user_id")
        longAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RescheduledHistoryResponse.Data.EachData.Patient {
        reader.beginObject()
        var address: String? = null
        var avatar: String? = null
        var city: String? = null
        var contactNumber: String? = null
        var contactPerson: String? = null
        var corporateName: String? = null
        var corporateProfile: Any? = null
        var country: String? = null
        var createdAt: String? = null
        var createdBy: Any? = null
        var dateOfBirth: String? = null
        var deletedAt: Any? = null
        var deletedBy: Any? = null
        var gender: String? = null
        var hospitalRegistrationId: String? = null
        var hospitalRegistrationNumber: String? = null
        var id: Long? = null
        var identityNumber: String? = null
        var identityType: String? = null
        var nationality: String? = null
        var state: String? = null
        var title: String? = null
        var township: String? = null
        var type: String? = null
        var updatedAt: String? = null
        var updatedBy: String? = null
        var user: RescheduledHistoryResponse.Data.EachData.Patient.User? = null
        var userId: Long? = null
        while (reader.hasNext()) {
            // An unknown key gives -1 and is left unread, so skipName and then skipValue drop the
            // pair, including any nested object or array under it.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> address = stringAdapter.fromJson(reader)
                1 -> avatar = stringAdapter.fromJson(reader)
                2 -> city = stringAdapter.fromJson(reader)
                3 -> contactNumber = stringAdapter.fromJson(reader)
                4 -> contactPerson = stringAdapter.fromJson(reader)
                5 -> corporateName = stringAdapter.fromJson(reader)
                6 -> corporateProfile = anyAdapter.fromJson(reader)
                7 -> country = stringAdapter.fromJson(reader)
                8 -> createdAt = stringAdapter.fromJson(reader)
                9 -> createdBy = anyAdapter.fromJson(reader)
                10 -> dateOfBirth = stringAdapter.fromJson(reader)
                // deleted_at and deleted_by may hold JSON null or any JSON value, and the Any
                // adapter returns JSON null as Kotlin null.
                11 -> deletedAt = anyAdapter.fromJson(reader)
                12 -> deletedBy = anyAdapter.fromJson(reader)
                13 -> gender = stringAdapter.fromJson(reader)
                14 -> hospitalRegistrationId = stringAdapter.fromJson(reader)
                15 -> hospitalRegistrationNumber = stringAdapter.fromJson(reader)
                16 -> id = longAdapter.fromJson(reader)
                17 -> identityNumber = stringAdapter.fromJson(reader)
                18 -> identityType = stringAdapter.fromJson(reader)
                19 -> nationality = stringAdapter.fromJson(reader)
                20 -> state = stringAdapter.fromJson(reader)
                21 -> title = stringAdapter.fromJson(reader)
                22 -> township = stringAdapter.fromJson(reader)
                23 -> type = stringAdapter.fromJson(reader)
                24 -> updatedAt = stringAdapter.fromJson(reader)
                25 -> updatedBy = stringAdapter.fromJson(reader)
                // The nested adapter consumes the entire user object, leaving the reader at the
                // next key of this one.
                26 -> user = userAdapter.fromJson(reader)
                27 -> userId = longAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Nothing is required: a missing key leaves its property null, and a key repeated in the
        // body keeps only its last value.
        return RescheduledHistoryResponse.Data.EachData.Patient(
                address = address,
                avatar = avatar,
                city = city,
                contactNumber = contactNumber,
                contactPerson = contactPerson,
                corporateName = corporateName,
                corporateProfile = corporateProfile,
                country = country,
                createdAt = createdAt,
                createdBy = createdBy,
                dateOfBirth = dateOfBirth,
                deletedAt = deletedAt,
                deletedBy = deletedBy,
                gender = gender,
                hospitalRegistrationId = hospitalRegistrationId,
                hospitalRegistrationNumber = hospitalRegistrationNumber,
                id = id,
                identityNumber = identityNumber,
                identityType = identityType,
                nationality = nationality,
                state = state,
                title = title,
                township = township,
                type = type,
                updatedAt = updatedAt,
                updatedBy = updatedBy,
                user = user,
                userId = userId,
        )
    }

    /**
     * Fixed label naming the target model, shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RescheduledHistoryResponse.Data.EachData.Patient)"
}
