package dev.quatavel.heal.features.appointment.create.navargs

import java.io.Serializable

/**
 * Serializable so it can travel in a Bundle; every field type must stay serializable. paymentType
 * can change after creation.
 */
data class AppointmentResultUiData(
    val appointmentId: Long,
    val appointmentDate: String,
    val appointmentFromTime: String,
    val appointmentToTime: String,
    val appointmentType: String,
    val doctorId: Long,
    val doctorName: String,
    val doctorAvatar: String,
    val doctorExperience: String,
    val doctorLanguage: String,
    val emrSpecialityId: String,
    val specialityName: String,
    val reasonForVisit: String?,
    var paymentType: String,
    val attachments: List<String>
) : Serializable
