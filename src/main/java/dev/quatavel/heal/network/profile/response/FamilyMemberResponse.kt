/*
 * Holds a family member record decoded from JSON, with a nested patient and, inside it, the
 * patient's user. Every property is nullable and carries an explicit @Json key, so the snake_case
 * wire names can differ from the Kotlin names and an absent field decodes to null. With
 * generateAdapter = true, Moshi looks up an adapter class named after each type; for the outer
 * class that is FamilyMemberResponseJsonAdapter.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id is a String here, while parentId and patientId are Long and Patient.id is also Long, so
 * comparing these ids needs a conversion.
 */
@JsonClass(generateAdapter = true)
data class FamilyMemberResponse(
    @Json(name = "birth_certificate") val birthCertificate: String?,
    @Json(name = "family_photo") val familyPhoto: String?,
    @Json(name = "father_name") val fatherName: String?,
    @Json(name = "father_title") val fatherTitle: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "parent_id") val parentId: Long?,
    @Json(name = "patient") val patient: Patient?,
    @Json(name = "patient_id") val patientId: Long?,
    @Json(name = "relationship") val relationship: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "reject_reason") val rejectReason: String?,
    @Json(name = "title") val title: String?
) {
    /**
     * corporateName and corporateProfile are typed Any?, so they receive whatever value Moshi's
     * object adapter builds: a map, list, string, double, boolean or null.
     */
    @JsonClass(generateAdapter = true)
    data class Patient(
        @Json(name = "address") val address: String?,
        @Json(name = "avatar") val avatar: String?,
        @Json(name = "chat_package_trial") val chatPackageTrial: Int?,
        @Json(name = "city") val city: String?,
        @Json(name = "contact_number") val contactNumber: String?,
        @Json(name = "contact_person") val contactPerson: String?,
        @Json(name = "corporate_name") val corporateName: Any?,
        @Json(name = "corporate_profile") val corporateProfile: Any?,
        @Json(name = "country") val country: String?,
        @Json(name = "date_of_birth") val dateOfBirth: String?,
        @Json(name = "gender") val gender: String?,
        @Json(name = "hospital_registration_id") val hospitalRegistrationId: String?,
        @Json(name = "hospital_registration_number") val hospitalRegistrationNumber: String?,
        @Json(name = "id") val id: Long?,
        @Json(name = "identity_number") val identityNumber: String?,
        @Json(name = "identity_type") val identityType: String?,
        @Json(name = "nationality") val nationality: String?,
        @Json(name = "state") val state: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "township") val township: String?,
        @Json(name = "type") val type: String?,
        @Json(name = "user") val user: User?,
        @Json(name = "user_id") val userId: Int?
    ) {
        /**
         * emrIds and role use Any, so their contents are not checked against a type when decoded;
         * a number inside them arrives as Double.
         */
        @JsonClass(generateAdapter = true)
        data class User(
            @Json(name = "avatar") val avatar: String?,
            @Json(name = "emr_ids") val emrIds: List<Any>?,
            @Json(name = "name") val name: String?,
            @Json(name = "role") val role: Any?
        )
    }
}
