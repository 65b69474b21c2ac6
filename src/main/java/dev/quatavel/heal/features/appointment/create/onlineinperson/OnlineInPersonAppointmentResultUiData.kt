/*
 * Holds the details of a booked appointment together with its payment transaction, such as the
 * patient, doctor, speciality, facility, charges and transaction date and time.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import dev.quatavel.heal.domain.doctor.model.DoctorDetail
import dev.quatavel.heal.domain.profile.model.Facility
import java.io.Serializable

/**
 * Every property has a default, so a no-argument call builds an instance with appointmentId 0 and
 * all other fields null; Serializable lets it be stored in a Bundle.
 */
data class OnlineInPersonAppointmentResultUiData(
    val appointmentId: Long = 0,
    val appointmentDate: String? = null,
    val appointmentFromTime: String? = null,
    val appointmentToTime: String? = null,
    val appointmentCharges: String? = null,
    val appointmentType: String? = null,
    val paymentMethod: String? = null,
    val patientId: String? = null,
    val patientName: String? = null,
    val patientHrn: String? = null,
    val emrSpecialityId: String? = null,
    val doctor: DoctorDetail? = null,
    val specialityName: String? = null,
    val reasonForVisit: String? = null,
    val facility: Facility? = null,
    val transactionId: String? = null,
    val totalAmount: Double? = null,
    val transactionDate: String? = null,
    val transactionTime: String? = null
) : Serializable
