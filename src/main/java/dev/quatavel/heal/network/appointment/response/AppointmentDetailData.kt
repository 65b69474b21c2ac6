/*
 * Holds the appointment detail JSON once Moshi has parsed it, mapping snake_case keys onto
 * camelCase properties. Nested objects for the doctor, patient, facility, payment and attachments
 * are parsed by their own types. Yes/no style values come in two JSON shapes: followUp,
 * hasPharmacy, rescheduled and hasOrder are read as numbers, while chatActivate, roomActivate,
 * reschedulable and hasRescheduled are read as booleans.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dev.quatavel.heal.network.doctor.response.DoctorDetailDataSource
import dev.quatavel.heal.network.doctor.response.FacilitySource
import dev.quatavel.heal.network.user.Patient

@JsonClass(generateAdapter = true)
data class AppointmentDetailData(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "doctor_id")
    val doctorId: Long?,
    @Json(name = "patient_id")
    val patientId: Long?,
    @Json(name = "health_problem")
    val norneVia: String?,
    @Json(name = "appointment_date")
    val appointmentDate: String?,
    @Json(name = "from_time")
    val fromTime: String?,
    @Json(name = "to_time")
    val toTime: String?,
    @Json(name = "emr_appointment_id")
    val emrAppointmentId: Long?,
    @Json(name = "emr_facility_id")
    val emrFacilityId: Long?,
    @Json(name = "emr_speciality_id")
    val emrSpecialityId: Long?,
    @Json(name = "health_problem_detail")
    val norneViaDetail: String?,
    @Json(name = "reason_for_visit")
    val reasonForVisit: String?,
    @Json(name = "attachments")
    val attachments: List<String>?,
    @Json(name = "doctor_name")
    val doctorName: String?,
    @Json(name = "facility_name")
    val facilityName: String?,
    @Json(name = "patient_name")
    val patientName: String?,
    @Json(name = "speciality_name")
    val specialityName: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "chat_id")
    val chatId: String?,
    @Json(name = "room_name")
    val roomName: String?,
    @Json(name = "reason")
    val reason: String?,
    @Json(name = "reason_message")
    val reasonMessage: String?,
    val remark: String?,
    @Json(name = "chat_activate")
    val chatActivate: Boolean?,
    @Json(name = "room_activate")
    val roomActivate: Boolean?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "doctor")
    val doctor: DoctorDetailDataSource?,
    @Json(name = "follow_up")
    val followUp: Int?,
    @Json(name = "has_pharmacy")
    val hasPharmacy: Int?,
    @Json(name = "rescheduled")
    val rescheduled: Int?,
    @Json(name = "payment")
    val payment: PaymentData?,
    @Json(name = "patient")
    val patient: Patient?,
    @Json(name = "facility")
    val facility: FacilitySource?,
    @Json(name = "attachments_data")
    val attachmentData: List<AttachmentData>?,
    @Json(name = "has_order")
    val hasOrder: Int?,
    @Json(name = "dr_call_count")
    val doctorCallCount: Int?,
    @Json(name = "reschedulable")
    val reschedulable: Boolean?,
    @Json(name = "has_rescheduled")
    val hasRescheduled: Boolean?,
    @Json(name = "package_code")
    val packageCode: String?,
)
