/*
 * Carries the appointment request (patient, doctor, facility, slot, date, reason, attachments)
 * plus payment options; PaymentOrAppointmentFailFragment reads its failMsg, doctor name, date and
 * time.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import dev.quatavel.heal.domain.doctor.model.DoctorDetail
import dev.quatavel.heal.domain.profile.model.Facility
import java.io.Serializable

/**
 * Most fields have no default and must be supplied; the var fields can change after construction,
 * and skipPayment starts as false rather than null.
 */
data class OnlineInPersonAppointmentUiData(
    val patientId: String,
    val patientName: String,
    val patientHrn: String,
    val emrSpecialityId: String,
    val doctor: DoctorDetail,
    val facility: Facility,
    val time: String,
    val fromTime: String,
    val toTime: String,
    val type: String,
    val reasonForVisit: String?,
    val appointmentDate: String,
    val attachments: List<String>?,
    var failMsg: String = "",
    var norneVia: String = "Online/Inperson's health problem",
    var paymentType: String = "",
    val attachmentIds: List<Long>?,
    val interval: Int,
    val emrFacilityId: Long,
    var packageServiceId: Long? = null,
    var packageId: Long? = null,
    var skipPayment: Boolean? = false,
    var couponCode: String? = null
) : Serializable
