/*
 * Describes the JSON of a chat between a doctor and a patient for Moshi to decode, with a flat
 * top-level record and separate nested Doctor and Patient profiles that each carry their own User.
 * Each class uses a generated Moshi adapter, and each @Json name maps a snake_case key to a
 * camelCase property. Every property is nullable with no default, so a key that is missing or null
 * decodes to null rather than failing the parse. Properties typed Any? take whatever JSON value
 * arrives, so callers must check its runtime type before use.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds the chat's ids plus the doctor's and patient's names and avatars as flat fields, not as
 * nested Doctor or Patient objects. The id fields are Long?, so a JSON number with a fraction such
 * as 12.5 fails the whole parse instead of being rounded. activate is Boolean?, so only JSON true,
 * false or null are accepted, and a 1 or 0 fails. As a data class, equality and hashCode cover all
 * eight properties.
 */
@JsonClass(generateAdapter = true)
data class ChatInfoResponse(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "doctor_id")
    val doctorId: Long?,
    @Json(name = "patient_id")
    val patientId: Long?,
    @Json(name = "doctor_name")
    val doctorName: String?,
    @Json(name = "doctor_avatar")
    val doctorAvatar: String?,
    @Json(name = "patient_name")
    val patientName: String?,
    @Json(name = "patient_avatar")
    val patientAvatar: String?,
    @Json(name = "activate")
    val activate: Boolean?
) {
    /**
     * Kotlin nests this class without the inner keyword, so it holds no reference to a
     * ChatInfoResponse and is decoded on its own. Fees such as onlineOndemandFee are strings and
     * must be parsed by the caller before any arithmetic. biography, biographyMm and avatar are
     * Any?, so a JSON number there arrives as a Double, turning 5 into 5.0, while an object
     * arrives as a Map and an array as a List.
     */
    @JsonClass(generateAdapter = true)
    data class Doctor(
        @Json(name = "id")
        val id: Long?,
        @Json(name = "user_id")
        val userId: Long?,
        @Json(name = "speciality_id")
        val specialityId: Int?,
        @Json(name = "emr_id")
        val emrId: Int?,
        @Json(name = "gender")
        val gender: String?,
        @Json(name = "biography")
        val biography: Any?,
        @Json(name = "biography_mm")
        val biographyMm: Any?,
        @Json(name = "experience_mm")
        val experienceMm: String?,
        @Json(name = "degree")
        val degree: String?,
        @Json(name = "language")
        val language: String?,
        @Json(name = "experience")
        val experience: String?,
        @Json(name = "online_ondemand_available")
        val onlineOndemandAvailable: Boolean?,
        @Json(name = "online_ondemand_fee")
        val onlineOndemandFee: String?,
        @Json(name = "online_booking_available")
        val onlineBookingAvailable: Boolean?,
        @Json(name = "online_booking_fee")
        val onlineBookingFee: String?,
        @Json(name = "in_person_booking_available")
        val inPersonBookingAvailable: Boolean?,
        @Json(name = "video_chat_enable")
        val videoChatEnable: Boolean?,
        @Json(name = "support_chat_enable")
        val supportChatEnable: Boolean?,
        @Json(name = "online_timeslot_display")
        val onlineTimeslotDisplay: Boolean?,
        @Json(name = "stand_by")
        val standBy: Int?,
        @Json(name = "created_at")
        val createdAt: String?,
        @Json(name = "name")
        val name: String?,
        @Json(name = "avatar")
        val avatar: Any?,
        @Json(name = "user")
        val user: User?
    ) {
        // This User differs from Patient.User in its types: nameMm, email, fullname and fullnumber
        // are String? here but Any? there, while avatar is Any? here and String? there. Because of
        // these differences, one User cannot be passed where the other is expected, and the fields
        // must be copied one by one.
        @JsonClass(generateAdapter = true)
        data class User(
            @Json(name = "id")
            val id: Long?,
            @Json(name = "name")
            val name: String?,
            @Json(name = "name_mm")
            val nameMm: String?,
            @Json(name = "title")
            val title: String?,
            @Json(name = "username")
            val username: String?,
            @Json(name = "email")
            val email: String?,
            @Json(name = "mobile_country_code")
            val mobileCountryCode: String?,
            @Json(name = "mobile_number")
            val mobileNumber: String?,
            @Json(name = "status")
            val status: String?,
            @Json(name = "created_at")
            val createdAt: String?,
            @Json(name = "marital_status")
            val maritalStatus: String?,
            @Json(name = "fullname")
            val fullname: String?,
            @Json(name = "fullnumber")
            val fullnumber: String?,
            @Json(name = "avatar")
            val avatar: Any?,
            @Json(name = "role")
            val role: String?
        )
    }

    /**
     * Mixes Long? and Any? for the audit fields: updatedBy must be a whole number, while
     * createdBy, deletedBy and deletedAt accept any JSON value. corporateName and corporateProfile
     * are also Any?, so an object there decodes to a Map with String keys. Its equals and hashCode
     * reach into those Maps and Lists, and into the nested user.
     */
    @JsonClass(generateAdapter = true)
    data class Patient(
        @Json(name = "id")
        val id: Long?,
        @Json(name = "user_id")
        val userId: Long?,
        @Json(name = "date_of_birth")
        val dateOfBirth: String?,
        @Json(name = "identity_type")
        val identityType: String?,
        @Json(name = "identity_number")
        val identityNumber: String?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "hospital_registration_id")
        val hospitalRegistrationId: String?,
        @Json(name = "hospital_registration_number")
        val hospitalRegistrationNumber: String?,
        @Json(name = "gender")
        val gender: String?,
        @Json(name = "country")
        val country: String?,
        @Json(name = "nationality")
        val nationality: String?,
        @Json(name = "state")
        val state: String?,
        @Json(name = "city")
        val city: String?,
        @Json(name = "township")
        val township: String?,
        @Json(name = "address")
        val address: String?,
        @Json(name = "contact_person")
        val contactPerson: String?,
        @Json(name = "contact_number")
        val contactNumber: String?,
        @Json(name = "type")
        val type: String?,
        @Json(name = "created_by")
        val createdBy: Any?,
        @Json(name = "updated_by")
        val updatedBy: Long?,
        @Json(name = "deleted_by")
        val deletedBy: Any?,
        @Json(name = "created_at")
        val createdAt: String?,
        @Json(name = "updated_at")
        val updatedAt: String?,
        @Json(name = "deleted_at")
        val deletedAt: Any?,
        @Json(name = "avatar")
        val avatar: String?,
        @Json(name = "corporate_name")
        val corporateName: Any?,
        @Json(name = "user")
        val user: User?,
        @Json(name = "corporate_profile")
        val corporateProfile: Any?
    ) {
        // Here avatar is a String?, so a JSON object or number under that key fails the parse,
        // unlike Doctor.User, which accepts any value there.
        @JsonClass(generateAdapter = true)
        data class User(
            @Json(name = "id")
            val id: Long?,
            @Json(name = "name")
            val name: String?,
            @Json(name = "name_mm")
            val nameMm: Any?,
            @Json(name = "title")
            val title: String?,
            @Json(name = "username")
            val username: String?,
            @Json(name = "email")
            val email: Any?,
            @Json(name = "mobile_country_code")
            val mobileCountryCode: String?,
            @Json(name = "mobile_number")
            val mobileNumber: String?,
            @Json(name = "status")
            val status: String?,
            @Json(name = "created_at")
            val createdAt: String?,
            @Json(name = "marital_status")
            val maritalStatus: String?,
            @Json(name = "fullname")
            val fullname: Any?,
            @Json(name = "fullnumber")
            val fullnumber: Any?,
            @Json(name = "avatar")
            val avatar: String?,
            @Json(name = "role")
            val role: String?
        )
    }
}
