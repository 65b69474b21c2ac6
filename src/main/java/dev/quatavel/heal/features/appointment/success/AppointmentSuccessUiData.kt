/*
 * Holds a booked appointment's doctor, schedule and visit details for display, and is Serializable
 * for Java serialization.
 */
package dev.quatavel.heal.features.appointment.success

import java.io.Serializable

data class AppointmentSuccessUiData(
    val doctorId: Long,
    val appointmentId: Long,
    val appointmentType: String,
    val emrSpecialityId: String,
    val doctorName: String,
    val doctorAvatar: String,
    val doctorLanguage: String,
    val consultationFee: String = "0",
    val callDuration: String = " in 15 min",
    val doctorExperience: String,
    val specialityName: String,
    val appointmentDate: String,
    val appointmentFromTime: String,
    val appointmentToTime: String,
    val paymentMethod: String = "",
    val reasonForVisit: String?,
    val attachments: List<String>?
): Serializable
