/*
 * Describes the JSON body returned for one family member's detail as nested immutable Kotlin types
 * that Moshi reads and writes. The outer type requires both `data` and `message`. Below it every
 * property is nullable, so keys missing from the JSON simply become null. Data nests from the
 * member record to an optional patient record and then to an optional user record, each held in
 * its own nested type. Each @Json annotation ties a Kotlin property to the snake_case key it is
 * read from and written to.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the two outer properties are non-null, so this type's adapter rejects a body that lacks
 * either key or carries a JSON null for it.
 */
@JsonClass(generateAdapter = true)
data class GetFamilyMemberDetailResponse(@Json(name = "data") val data: MemberResponse,
                                         @Json(name = "message")
                                     val message: String)
{
    /**
     * Member record under `data`. Here `id` is typed String while `parentId` and `patientId` are
     * Long, and Patient.id below is Long too, so comparing these ids needs a conversion first.
     */
    @JsonClass(generateAdapter = true)
    data class MemberResponse(@Json(name = "birth_certificate")
                              val birthCertificate: String?,
                              @Json(name = "family_photo")
                              val familyPhoto: String?,
                              @Json(name = "father_name")
                              val fatherName: String?,
                              @Json(name = "father_title")
                              val fatherTitle: String?,
                              @Json(name = "id")
                              val id: String?,
                              @Json(name = "name")
                              val name: String?,
                              @Json(name = "parent_id")
                              val parentId: Long?,
                              @Json(name = "patient")
                              val patient: Patient?,
                              @Json(name = "patient_id")
                              val patientId: Long?,
                              @Json(name = "relationship")
                              val relationship: String?,
                              @Json(name = "status")
                              val status: String?,
                              @Json(name = "title")
                              val title: String?)
    {
        /**
         * Patient record nested under `patient`. The two corporate properties are typed Any?, so
         * they hold whatever untyped value Moshi builds from the JSON (Map, List, String, Double
         * or Boolean), and callers must check the runtime type before use; a JSON number there
         * arrives as Double, e.g. 5 becomes 5.0.
         */
        @JsonClass(generateAdapter = true)
        data class Patient(@Json(name = "address")
                           val address: String?,
                           @Json(name = "avatar")
                           val avatar: String?,
                           @Json(name = "chat_package_trial")
                           val chatPackageTrial: Int?,
                           @Json(name = "city")
                           val city: String?,
                           @Json(name = "contact_number")
                           val contactNumber: String?,
                           @Json(name = "contact_person")
                           val contactPerson: String?,
                           @Json(name = "corporate_name")
                           val corporateName: Any?,
                           @Json(name = "corporate_profile")
                           val corporateProfile: Any?,
                           @Json(name = "country")
                           val country: String?,
                           @Json(name = "date_of_birth")
                           val dateOfBirth: String?,
                           @Json(name = "gender")
                           val gender: String?,
                           @Json(name = "hospital_registration_id")
                           val hospitalRegistrationId: String?,
                           @Json(name = "hospital_registration_number")
                           val hospitalRegistrationNumber: String?,
                           @Json(name = "id")
                           val id: Long?,
                           @Json(name = "identity_number")
                           val identityNumber: String?,
                           @Json(name = "identity_type")
                           val identityType: String?,
                           @Json(name = "nationality")
                           val nationality: String?,
                           @Json(name = "state")
                           val state: String?,
                           @Json(name = "title")
                           val title: String?,
                           @Json(name = "township")
                           val township: String?,
                           @Json(name = "type")
                           val type: String?,
                           @Json(name = "user")
                           val user: User?,
                           @Json(name = "user_id")
                           val userId: Int?)
        {
            // User record nested under the patient. `emrIds` is a List<Any> and `role` is Any?, so
            // their contents come back as Moshi's untyped values; an entry 42 in `emr_ids` reads
            // as 42.0 rather than an Int.
            @JsonClass(generateAdapter = true)
            data class User(@Json(name = "avatar")
                            val avatar: String?,
                            @Json(name = "emr_ids")
                            val emrIds: List<Any>?,
                            @Json(name = "name")
                            val name: String?,
                            @Json(name = "role")
                            val role: Any?)
        }
    }
}
