/*
 * Holds one appointment record as exchanged in JSON, with each property bound to a snake_case key
 * by its @Json name and with the nested doctor and payment objects carried as Doctor and
 * PaymentData.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use AppointmentDataJsonAdapter for this class. Properties
 * typed without ? must be present and non-null when read or the adapter throws, while the nullable
 * ones may be absent or null and then stay null.
 */
@JsonClass(generateAdapter = true)
data class AppointmentData(
    @Json(name = "id")
    val id: Long,
    @Json(name = "emr_speciality_id")
    val emrSpecialityId: String,
    @Json(name = "health_problem")
    val norneVia: String?,
    @Json(name = "health_problem_detail")
    val norneViaDetail: String?,
    @Json(name = "reason_for_visit")
    val reasonForVisit: String?,
    @Json(name = "appointment_date")
    val appointmentDate: String,
    @Json(name = "from_time")
    val fromTime: String,
    @Json(name = "to_time")
    val toTime: String,
    @Json(name = "type")
    val type: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "patient_id")
    val patientId: String,
    @Json(name = "doctor_id")
    val doctorId: Long,
    @Json(name = "emr_appointment_id")
    val emrAppointmentId: Int?,
    @Json(name = "emr_facility_id")
    val emrFacilityId: Int?,
    @Json(name = "patient_name")
    val patientName: String,
    @Json(name = "doctor_name")
    val doctorName: String,
    @Json(name = "attachments")
    val attachments: List<String>?,
    @Json(name = "speciality_name")
    val specialityName: String?,
    @Json(name = "doctor")
    val doctor: Doctor?,
    @Json(name = "payment")
    val payment: PaymentData?
)
