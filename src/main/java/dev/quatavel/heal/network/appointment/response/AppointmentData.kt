package dev.quatavel.heal.network.appointment.response

import kb.e_2
import kb.f_2

/**
 * Every property typed non-null must appear in the JSON with a non-null value, or the adapter
 * throws. Nullable properties are left null when their key is missing. Each property reads and
 * writes under its annotation name.
 */
@f_2(generateAdapter = true)
data class AppointmentData(
    @e_2(name = "id")
    val id: Long,
    @e_2(name = "emr_speciality_id")
    val emrSpecialityId: String,
    @e_2(name = "health_problem")
    val norneVia: String?,
    @e_2(name = "health_problem_detail")
    val norneViaDetail: String?,
    @e_2(name = "reason_for_visit")
    val reasonForVisit: String?,
    @e_2(name = "appointment_date")
    val appointmentDate: String,
    @e_2(name = "from_time")
    val fromTime: String,
    @e_2(name = "to_time")
    val toTime: String,
    @e_2(name = "type")
    val type: String?,
    @e_2(name = "status")
    val status: String?,
    @e_2(name = "patient_id")
    val patientId: String,
    @e_2(name = "doctor_id")
    val doctorId: Long,
    @e_2(name = "emr_appointment_id")
    val emrAppointmentId: Int?,
    @e_2(name = "emr_facility_id")
    val emrFacilityId: Int?,
    @e_2(name = "patient_name")
    val patientName: String,
    @e_2(name = "doctor_name")
    val doctorName: String,
    @e_2(name = "attachments")
    val attachments: List<String>?,
    @e_2(name = "speciality_name")
    val specialityName: String?,
    @e_2(name = "doctor")
    val doctor: Doctor?,
    @e_2(name = "payment")
    val payment: PaymentData?
)
