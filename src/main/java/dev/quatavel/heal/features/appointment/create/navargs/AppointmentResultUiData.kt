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
) : Serializable {
    /** A rescheduled appointment's result as the reschedule screen names it; problem is its payment type. */
    constructor(
        attachments: List<String>, appointId: Long, appointDate: String, appointFromTime: String, appointToTime: String,
        appointType: String, doctorId: Long, doctorName: String, doctorAvatar: String, doctorExp: String, doctorLang: String,
        specialityId: String, specialityName: String, description: String?, problem: String,
    ) : this(
        appointId, appointDate, appointFromTime, appointToTime, appointType, doctorId, doctorName, doctorAvatar,
        doctorExp, doctorLang, specialityId, specialityName, description, problem, attachments,
    )

    /** An online or in-person reschedule's result as its view model names it; status is its payment type. */
    constructor(
        status: String, appointmentId: Long, appointmentDate: String, appointmentFromTime: String, appointmentToTime: String,
        appointmentType: String, doctorId: Long, doctorName: String, doctorImage: String, doctorExperience: String,
        doctorLanguage: String, specialityId: String, specialityName: String, reasonForVisit: String?, documents: List<String>,
    ) : this(
        appointmentId, appointmentDate, appointmentFromTime, appointmentToTime, appointmentType, doctorId, doctorName,
        doctorImage, doctorExperience, doctorLanguage, specialityId, specialityName, reasonForVisit, status, documents,
    )

    /** A created online or in-person appointment's result as the payment step's view model names it; appointmentMode is its payment type. */
    constructor(
        attachments: List<String>, appointmentMode: String, appointmentId: Long, appointmentDate: String, fromTime: String,
        toTime: String, type: String, doctorId: Long, doctorName: String, doctorImage: String, doctorExperience: String,
        doctorLanguage: String, speciality: String, speciality_id: String, reasonForVisit: String?,
    ) : this(
        appointmentId, appointmentDate, fromTime, toTime, type, doctorId, doctorName, doctorImage, doctorExperience,
        doctorLanguage, speciality_id, speciality, reasonForVisit, appointmentMode, attachments,
    )
}
