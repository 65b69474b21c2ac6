/*
 * Describes the JSON body of a paged list of rescheduled appointment records, which Moshi's
 * generated adapters turn into nested Kotlin data classes. Parsing runs top-down: the response
 * holds a message and a Data page, the page holds a list of EachData entries, and each entry may
 * carry Payment, Patient, Facility and Doctor objects, with Patient and Doctor each carrying their
 * own User. The classes only hold values, so no state is shared and no call order is needed. Every
 * property is nullable and has no default, so a missing key or a JSON null yields null rather than
 * an error, while a value of the wrong JSON type still throws.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RescheduledHistoryResponse(

    @Json(name = "data")
    val data: Data?,
    @Json(name = "message")
    val message: String?
) {
    /**
     * One page of results, with currentPage, perPage and total copied exactly as sent; nothing
     * here computes or checks them against the list size. For example,
     * {"current_page":2,"per_page":10,"total":25,"data":[...]} gives Data(2, list, 10, 25). The
     * list and its elements are both nullable: an absent "data" key gives a null list, and [null,
     * {...}] gives a two-element list whose first entry is null. Callers therefore need null
     * checks at both levels.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "current_page")
        val currentPage: Int?,
        @Json(name = "data")
        val `data`: List<EachData?>?,
        @Json(name = "per_page")
        val perPage: Int?,
        @Json(name = "total")
        val total: Int?
    ) {
        /**
         * One appointment record. Flat fields such as doctorName, facilityName and patientName are
         * read from their own keys, separately from doctor.name, facility.name and patient, so the
         * two can differ or one can be null. The key health_problem fills norneVia and
         * health_problem_detail fills norneViaDetail. Ids such as doctorId are Long?, but the emr
         * ids are Int?, so 3000000000 fits doctorId yet makes emrAppointmentId throw
         * JsonDataException. teleconsultationSession is Any?, decoded by Moshi into a Map, List,
         * String, Double, Boolean or null.
         */
        @JsonClass(generateAdapter = true)
        data class EachData(
            @Json(name = "appointment_date")
            val appointmentDate: String?,
            @Json(name = "book_date")
            val bookDate: String?,
            @Json(name = "book_time")
            val bookTime: String?,
            @Json(name = "chat_activate")
            val chatActivate: Boolean?,
            @Json(name = "chat_id")
            val chatId: String?,
            @Json(name = "consultation_fees")
            val consultationFees: String?,
            @Json(name = "doctor")
            val doctor: Doctor?,
            @Json(name = "doctor_id")
            val doctorId: Long?,
            @Json(name = "doctor_name")
            val doctorName: String?,
            @Json(name = "dr_call_count")
            val drCallCount: String?,
            @Json(name = "emr_appointment_id")
            val emrAppointmentId: Int?,
            @Json(name = "emr_facility_id")
            val emrFacilityId: Int?,
            @Json(name = "emr_speciality_id")
            val emrSpecialityId: Int?,
            @Json(name = "facility")
            val facility: Facility?,
            @Json(name = "facility_name")
            val facilityName: String?,
            @Json(name = "follow_up")
            val followUp: Int?,
            @Json(name = "from_time")
            val fromTime: String?,
            @Json(name = "has_pharmacy")
            val hasPharmacy: Int?,
            @Json(name = "health_problem")
            val norneVia: String?,
            @Json(name = "health_problem_detail")
            val norneViaDetail: String?,
            @Json(name = "id")
            val id: Long?,
            @Json(name = "invoice_number")
            val invoiceNumber: String?,
            @Json(name = "is_refund")
            val isRefund: Int?,
            @Json(name = "late_time")
            val lateTime: String?,
            @Json(name = "paid_amount")
            val paidAmount: String?,
            @Json(name = "parent_id")
            val parentId: Long?,
            @Json(name = "patient")
            val patient: Patient?,
            @Json(name = "patient_hrn")
            val patientHrn: String?,
            @Json(name = "patient_id")
            val patientId: Long?,
            @Json(name = "patient_name")
            val patientName: String?,
            @Json(name = "patient_ph")
            val patientPh: String?,
            @Json(name = "payment")
            val payment: Payment?,
            @Json(name = "payment_type")
            val paymentType: String?,
            @Json(name = "penalty_fees")
            val penaltyFees: Int?,
            @Json(name = "reason")
            val reason: String?,
            @Json(name = "reason_for_visit")
            val reasonForVisit: String?,
            @Json(name = "reason_message")
            val reasonMessage: String?,
            @Json(name = "reschedule_count")
            val rescheduleCount: Int?,
            @Json(name = "rescheduled")
            val rescheduled: Int?,
            @Json(name = "room_name")
            val roomName: String?,
            @Json(name = "speciality_name")
            val specialityName: String?,
            @Json(name = "status")
            val status: String?,
            @Json(name = "teleconsultation_session")
            val teleconsultationSession: Any?,
            @Json(name = "to_time")
            val toTime: String?,
            @Json(name = "transaction_id")
            val transactionId: String?,
            @Json(name = "type")
            val type: String?,
            @Json(name = "attachments")
            val attachments: List<String>?,
            @Json(name = "package_code")
            val packageCode: String?

        ) {
            // Payment attached to an entry, which is null when the key is absent. amount is Int?,
            // while EachData.paidAmount is String?, so the two carry the same kind of figure in
            // different types. An amount of 25000 reads fine, but 25000.5 or any value above
            // 2147483647 throws JsonDataException. That exception stops the whole response from
            // parsing, not just this field.
            @JsonClass(generateAdapter = true)
            data class Payment(
                @Json(name = "amount")
                val amount: Int?,
                @Json(name = "created_at")
                val createdAt: String?,
                @Json(name = "deposit_number")
                val depositNumber: String?,
                @Json(name = "extension")
                val extension: String?,
                @Json(name = "id")
                val id: Long?,
                @Json(name = "invoice_id")
                val invoiceId: String?,
                @Json(name = "paid_by")
                val paidBy: Long?,
                @Json(name = "path")
                val path: String?,
                @Json(name = "payment_date")
                val paymentDate: String?,
                @Json(name = "payment_method")
                val paymentMethod: String?,
                @Json(name = "payment_time")
                val paymentTime: String?,
                @Json(name = "status")
                val status: String?,
                @Json(name = "transaction_id")
                val transactionId: String?,
                @Json(name = "url")
                val url: String?
            )

            // Patient record with its own nested User. corporateProfile, createdBy, deletedAt and
            // deletedBy are Any?, so a JSON object arrives as a Map<String, Any?> and a number as
            // a Double. For example, created_by 17 reads as 17.0, and callers must check the
            // runtime type before casting. updatedBy is String?, and Moshi's string reading
            // accepts numbers, so updated_by 17 becomes "17".
            @JsonClass(generateAdapter = true)
            data class Patient(
                @Json(name = "address")
                val address: String?,
                @Json(name = "avatar")
                val avatar: String?,
                @Json(name = "city")
                val city: String?,
                @Json(name = "contact_number")
                val contactNumber: String?,
                @Json(name = "contact_person")
                val contactPerson: String?,
                @Json(name = "corporate_name")
                val corporateName: String?,
                @Json(name = "corporate_profile")
                val corporateProfile: Any?,
                @Json(name = "country")
                val country: String?,
                @Json(name = "created_at")
                val createdAt: String?,
                @Json(name = "created_by")
                val createdBy: Any?,
                @Json(name = "date_of_birth")
                val dateOfBirth: String?,
                @Json(name = "deleted_at")
                val deletedAt: Any?,
                @Json(name = "deleted_by")
                val deletedBy: Any?,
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
                @Json(name = "updated_at")
                val updatedAt: String?,
                @Json(name = "updated_by")
                val updatedBy: String?,
                @Json(name = "user")
                val user: User?,
                @Json(name = "user_id")
                val userId: Long?
            ) {
                // The patient's user account. It is a distinct type from Doctor.User even though
                // both have the same keys and types, so a value of one cannot be passed where the
                // other is expected. Changes made to one class do not reach the other. The keys
                // fullname and fullnumber fill fullName and fullNumber: only the Kotlin casing
                // differs, and the wire keys stay lowercase.
                @JsonClass(generateAdapter = true)
                data class User(
                    @Json(name = "avatar")
                    val avatar: String?,
                    @Json(name = "created_at")
                    val createdAt: String?,
                    @Json(name = "email")
                    val email: String?,
                    @Json(name = "fullname")
                    val fullName: String?,
                    @Json(name = "fullnumber")
                    val fullNumber: String?,
                    @Json(name = "id")
                    val id: Long?,
                    @Json(name = "marital_status")
                    val maritalStatus: String?,
                    @Json(name = "mobile_country_code")
                    val mobileCountryCode: String?,
                    @Json(name = "mobile_number")
                    val mobileNumber: String?,
                    @Json(name = "name")
                    val name: String?,
                    @Json(name = "name_mm")
                    val nameMm: String?,
                    @Json(name = "role")
                    val role: String?,
                    @Json(name = "status")
                    val status: String?,
                    @Json(name = "title")
                    val title: String?,
                    @Json(name = "username")
                    val username: String?
                )
            }

            // Facility details. latitude, longitude, location, photo, nameMm and addressMm are
            // Any?, so their runtime type follows the JSON. For example, 16.8 arrives as the
            // Double 16.8 but "16.8" arrives as a String, so a cast to Double fails on the second
            // form. bankId and emrId are Int?, while id and facilityTypeId are Long?.
            @JsonClass(generateAdapter = true)
            data class Facility(
                @Json(name = "address")
                val address: String?,
                @Json(name = "address_mm")
                val addressMm: Any?,
                @Json(name = "bank_id")
                val bankId: Int?,
                @Json(name = "created_at")
                val createdAt: String?,
                @Json(name = "email")
                val email: String?,
                @Json(name = "emr_id")
                val emrId: Int?,
                @Json(name = "facility_type")
                val facilityType: String?,
                @Json(name = "facility_type_id")
                val facilityTypeId: Long?,
                @Json(name = "id")
                val id: Long?,
                @Json(name = "latitude")
                val latitude: Any?,
                @Json(name = "location")
                val location: Any?,
                @Json(name = "longitude")
                val longitude: Any?,
                @Json(name = "name")
                val name: String?,
                @Json(name = "name_mm")
                val nameMm: Any?,
                @Json(name = "phone")
                val phone: String?,
                @Json(name = "photo")
                val photo: Any?,
                @Json(name = "website")
                val website: String?
            )

            // Doctor details with nested Speciality and User. The Boolean? fields accept only
            // true, false or null, so a JSON 1 there throws JsonDataException. standBy is Int?, so
            // a JSON true there throws instead. Fee fields are String?, and a numeric 5000 is read
            // as "5000". specialityId and speciality.id come from separate keys, and nothing here
            // keeps them equal.
            @JsonClass(generateAdapter = true)
            data class Doctor(
                @Json(name = "avatar")
                val avatar: String?,
                @Json(name = "biography")
                val biography: Any?,
                @Json(name = "biography_mm")
                val biographyMm: Any?,
                @Json(name = "created_at")
                val createdAt: String?,
                @Json(name = "degree")
                val degree: String?,
                @Json(name = "emr_id")
                val emrId: Int?,
                @Json(name = "experience")
                val experience: String?,
                @Json(name = "experience_mm")
                val experienceMm: String?,
                @Json(name = "gender")
                val gender: String?,
                @Json(name = "id")
                val id: Long?,
                @Json(name = "in_person_booking_available")
                val inPersonBookingAvailable: Boolean?,
                @Json(name = "language")
                val language: String?,
                @Json(name = "name")
                val name: String?,
                @Json(name = "online_booking_available")
                val onlineBookingAvailable: Boolean?,
                @Json(name = "online_booking_fee")
                val onlineBookingFee: String?,
                @Json(name = "online_ondemand_available")
                val onlineOndemandAvailable: Boolean?,
                @Json(name = "online_ondemand_fee")
                val onlineOndemandFee: String?,
                @Json(name = "online_timeslot_display")
                val onlineTimeslotDisplay: Boolean?,
                @Json(name = "speciality")
                val speciality: Speciality?,
                @Json(name = "speciality_id")
                val specialityId: Int?,
                @Json(name = "stand_by")
                val standBy: Int?,
                @Json(name = "support_chat_enable")
                val supportChatEnable: Boolean?,
                @Json(name = "user")
                val user: User?,
                @Json(name = "user_id")
                val userId: Long?,
                @Json(name = "video_chat_enable")
                val videoChatEnable: Boolean?
            ) {
                // Speciality of the doctor. active is Boolean? while ondemandAvailable is Int?, so
                // each throws on the other's JSON form, such as true for ondemand_available or 1
                // for active. emrSpecialityId has the same Int? type as EachData.emrSpecialityId,
                // which allows a direct comparison, though nothing in this code links the two.
                @JsonClass(generateAdapter = true)
                data class Speciality(
                    @Json(name = "active")
                    val active: Boolean?,
                    @Json(name = "created_at")
                    val createdAt: String?,
                    @Json(name = "emr_speciality_id")
                    val emrSpecialityId: Int?,
                    @Json(name = "id")
                    val id: Long?,
                    @Json(name = "name")
                    val name: String?,
                    @Json(name = "name_mm")
                    val nameMm: String?,
                    @Json(name = "ondemand_available")
                    val ondemandAvailable: Int?,
                    @Json(name = "photo")
                    val photo: String?,
                    @Json(name = "updated_at")
                    val updatedAt: String?
                )

                // The doctor's user account, with the same keys as Patient.User but its own class
                // and its own generated adapter. name, nameMm and fullName come from three
                // different keys with no fallback between them. If "fullname" is missing, fullName
                // is null even when name is present, so display code must choose which one to use.
                @JsonClass(generateAdapter = true)
                data class User(
                    @Json(name = "avatar")
                    val avatar: String?,
                    @Json(name = "created_at")
                    val createdAt: String?,
                    @Json(name = "email")
                    val email: String?,
                    @Json(name = "fullname")
                    val fullName: String?,
                    @Json(name = "fullnumber")
                    val fullNumber: String?,
                    @Json(name = "id")
                    val id: Long?,
                    @Json(name = "marital_status")
                    val maritalStatus: String?,
                    @Json(name = "mobile_country_code")
                    val mobileCountryCode: String?,
                    @Json(name = "mobile_number")
                    val mobileNumber: String?,
                    @Json(name = "name")
                    val name: String?,
                    @Json(name = "name_mm")
                    val nameMm: String?,
                    @Json(name = "role")
                    val role: String?,
                    @Json(name = "status")
                    val status: String?,
                    @Json(name = "title")
                    val title: String?,
                    @Json(name = "username")
                    val username: String?
                )
            }
        }
    }
}
