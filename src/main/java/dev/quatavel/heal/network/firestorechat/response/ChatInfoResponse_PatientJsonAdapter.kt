/*
 * Converts the patient part of a chat-info payload between JSON and ChatInfoResponse.Patient with
 * Moshi's streaming reader and writer. Four adapters, fetched once from Moshi, are shared across
 * 28 keys. fromJson routes each recognised key by its options index into a nullable local, skips
 * everything else, and builds the Patient once the object closes. toJson writes all 28 keys back
 * in the same order, delegating the nested user object to the adapter Moshi supplies for
 * ChatInfoResponse.Patient.User.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Only the adapters obtained from moshi are stored.
 */
class ChatInfoResponse_PatientJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatInfoResponse.Patient>() {
    /**
     * selectName returns the position in this list, which must line up with the numbered branches
     * below: "corporate_profile" is the 28th name and is read by branch 27. Reordering or
     * inserting names shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id",
        "date_of_birth", "identity_type", "identity_number", "title",
        "hospital_registration_id", "hospital_registration_number", "gender",
        "country", "nationality", "state", "city", "township", "address",
        "contact_person", "contact_number", "type", "created_by", "updated_by",
        "deleted_by", "created_at", "updated_at", "deleted_at", "avatar",
        "corporate_name", "user", "corporate_profile")

    /**
     * The boxed Long adapter serves id, user_id and updated_by, and maps JSON null to null.
     */
    private val idAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "id")

    /**
     * Shared by all 19 text fields, from date_of_birth through avatar; the "dateOfBirth" label
     * appears only in Moshi error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "dateOfBirth")

    /**
     * Untyped adapter for created_by, deleted_by, deleted_at, corporate_name and
     * corporate_profile. Numbers here come back as Double, so a created_by of 7 reads as 7.0,
     * while the same value under updated_by, read by idAdapter, gives 7L.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, emptySet(),
        "createdBy")

    /**
     * The nested user object goes through whatever adapter Moshi returns for
     * ChatInfoResponse.Patient.User.
     */
    private val userAdapter: JsonAdapter<ChatInfoResponse.Patient.User?> = moshi.adapter<ChatInfoResponse.Patient.User?>(ChatInfoResponse.Patient.User::class.java,
        emptySet(), "user")


    /**
     * A constant debugging label.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"ChatInfoResponse.Patient"})"

    /**
     * Never yields null itself: beginObject throws when the next token is not an object, so a JSON
     * null here needs nullSafe().
     */
    override fun fromJson(reader: JsonReader): ChatInfoResponse.Patient? = reader.run {
        beginObject()
        // All locals start null, so any key missing from the input ends up as null in the Patient.
        var id: Long? = null
        var userId: Long? = null
        var dateOfBirth: String? = null
        var identityType: String? = null
        var identityNumber: String? = null
        var title: String? = null
        var hospitalRegistrationId: String? = null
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
        var createdBy: Any? = null
        var updatedBy: Long? = null
        var deletedBy: Any? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: Any? = null
        var avatar: String? = null
        var corporateName: Any? = null
        var user: ChatInfoResponse.Patient.User? = null
        var corporateProfile: Any? = null

        // Reads keys until the object ends; the order of keys in the input does not matter, and a
        // duplicated key keeps its last value.
        while (hasNext()) {
            // A known name is consumed and its index returned; an unknown name returns -1 without
            // being consumed.
            when (selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> userId = idAdapter.fromJson(reader)
                2 -> dateOfBirth = stringAdapter.fromJson(reader)
                3 -> identityType = stringAdapter.fromJson(reader)
                4 -> identityNumber = stringAdapter.fromJson(reader)
                5 -> title = stringAdapter.fromJson(reader)
                6 -> hospitalRegistrationId = stringAdapter.fromJson(reader)
                7 -> hospitalRegistrationNumber = stringAdapter.fromJson(reader)
                8 -> gender = stringAdapter.fromJson(reader)
                9 -> country = stringAdapter.fromJson(reader)
                10 -> nationality = stringAdapter.fromJson(reader)
                11 -> state = stringAdapter.fromJson(reader)
                12 -> city = stringAdapter.fromJson(reader)
                13 -> township = stringAdapter.fromJson(reader)
                14 -> address = stringAdapter.fromJson(reader)
                15 -> contactPerson = stringAdapter.fromJson(reader)
                16 -> contactNumber = stringAdapter.fromJson(reader)
                17 -> type = stringAdapter.fromJson(reader)
                18 -> createdBy = anyAdapter.fromJson(reader)
                // updated_by takes the Long adapter, unlike its untyped neighbours created_by and
                // deleted_by, so a fractional or out-of-range number here throws instead of being
                // kept.
                19 -> updatedBy = idAdapter.fromJson(reader)
                20 -> deletedBy = anyAdapter.fromJson(reader)
                21 -> createdAt = stringAdapter.fromJson(reader)
                22 -> updatedAt = stringAdapter.fromJson(reader)
                23 -> deletedAt = anyAdapter.fromJson(reader)
                24 -> avatar = stringAdapter.fromJson(reader)
                25 -> corporateName = anyAdapter.fromJson(reader)
                26 -> user = userAdapter.fromJson(reader)
                27 -> corporateProfile = anyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // After skipName consumes the unknown key, this drops its whole value, nested
                    // arrays and objects included, so parsing stays aligned on the next key.
                    skipValue()
                }
            }
        }
        // Closes the object that beginObject opened; at this point the loop has consumed every
        // key.
        endObject()
        // Each argument comes from a nullable local, so every Patient constructor parameter must
        // accept null.
        ChatInfoResponse.Patient(
            id = id,
            userId = userId,
            dateOfBirth = dateOfBirth,
            identityType = identityType,
            identityNumber = identityNumber,
            title = title,
            hospitalRegistrationId = hospitalRegistrationId,
            hospitalRegistrationNumber = hospitalRegistrationNumber,
            gender = gender,
            country = country,
            nationality = nationality,
            state = state,
            city = city,
            township = township,
            address = address,
            contactPerson = contactPerson,
            contactNumber = contactNumber,
            type = type,
            createdBy = createdBy,
            updatedBy = updatedBy,
            deletedBy = deletedBy,
            createdAt = createdAt,
            updatedAt = updatedAt,
            deletedAt = deletedAt,
            avatar = avatar,
            corporateName = corporateName,
            user = user,
            corporateProfile = corporateProfile,
        )
    }

    /**
     * Serializes a Patient with the same key spellings and order as options.
     */
    override fun toJson(writer: JsonWriter, value: ChatInfoResponse.Patient?): Unit {
        // Refuses null rather than writing JSON null; use nullSafe() to serialize nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            // Every field is written even when null, but with serializeNulls off the writer drops
            // null-valued names from the output.
            name("id")
            idAdapter.toJson(writer, value.id)
            name("user_id")
            idAdapter.toJson(writer, value.userId)
            name("date_of_birth")
            stringAdapter.toJson(writer, value.dateOfBirth)
            name("identity_type")
            stringAdapter.toJson(writer, value.identityType)
            name("identity_number")
            stringAdapter.toJson(writer, value.identityNumber)
            name("title")
            stringAdapter.toJson(writer, value.title)
            name("hospital_registration_id")
            stringAdapter.toJson(writer, value.hospitalRegistrationId)
            name("hospital_registration_number")
            stringAdapter.toJson(writer, value.hospitalRegistrationNumber)
            name("gender")
            stringAdapter.toJson(writer, value.gender)
            name("country")
            stringAdapter.toJson(writer, value.country)
            name("nationality")
            stringAdapter.toJson(writer, value.nationality)
            name("state")
            stringAdapter.toJson(writer, value.state)
            name("city")
            stringAdapter.toJson(writer, value.city)
            name("township")
            stringAdapter.toJson(writer, value.township)
            name("address")
            stringAdapter.toJson(writer, value.address)
            name("contact_person")
            stringAdapter.toJson(writer, value.contactPerson)
            name("contact_number")
            stringAdapter.toJson(writer, value.contactNumber)
            name("type")
            stringAdapter.toJson(writer, value.type)
            name("created_by")
            anyAdapter.toJson(writer, value.createdBy)
            name("updated_by")
            idAdapter.toJson(writer, value.updatedBy)
            name("deleted_by")
            anyAdapter.toJson(writer, value.deletedBy)
            name("created_at")
            stringAdapter.toJson(writer, value.createdAt)
            name("updated_at")
            stringAdapter.toJson(writer, value.updatedAt)
            name("deleted_at")
            anyAdapter.toJson(writer, value.deletedAt)
            name("avatar")
            stringAdapter.toJson(writer, value.avatar)
            name("corporate_name")
            anyAdapter.toJson(writer, value.corporateName)
            name("user")
            // The nested user uses the same delegated adapter as fromJson, so both directions
            // agree on its shape.
            userAdapter.toJson(writer, value.user)
            name("corporate_profile")
            anyAdapter.toJson(writer, value.corporateProfile)
            endObject()
        }
    }
}
