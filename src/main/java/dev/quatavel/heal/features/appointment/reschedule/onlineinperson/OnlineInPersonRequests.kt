package dev.quatavel.heal.features.appointment.reschedule.onlineinperson

import appointment.UpdateInPersonAppointment
import appointment.UpdateOnlineAppointment
import appointment.UpdatedResultAppointment

/**
 * The online reschedule request under the names the view model gives its fields: the patient is
 * appointmentFor, the slot's interval is instructionId, and parentAppointmentId fills the request's
 * facility (an online visit has none).
 */
internal fun updateOnlineAppointment(
    appointmentId: Long, doctorId: Long, norneVia: String, emrSpecialityId: String, appointmentDate: String,
    appointmentFor: Long, appointmentFromTime: String, appointmentToTime: String, appointmentType: String,
    reasonForVisit: String, attachments: List<String>?, parentAppointmentId: Long?, attachmentIds: List<Long>?,
    instructionId: Int, emrFacilityId: Long, couponCode: String?,
) = UpdateOnlineAppointment(
    appointmentId, doctorId, norneVia, emrSpecialityId, appointmentDate, appointmentFor, appointmentFromTime,
    appointmentToTime, appointmentType, reasonForVisit, attachments, parentAppointmentId, attachmentIds, instructionId,
    emrFacilityId, couponCode,
)

/** The in-person reschedule request under the view model's names (appointmentFor, instructionId). */
internal fun updateInPersonAppointment(
    appointmentId: Long, doctorId: Long, norneVia: String, emrSpecialityId: String, appointmentDate: String,
    appointmentFor: Long, fromTime: String, toTime: String, appointmentType: String, reasonForVisit: String,
    attachments: List<String>?, facilityId: Long, attachmentIds: List<Long>?, instructionId: Int, emrFacilityId: Long,
) = UpdateInPersonAppointment(
    appointmentId, doctorId, norneVia, emrSpecialityId, appointmentDate, appointmentFor, fromTime, toTime,
    appointmentType, reasonForVisit, attachments, facilityId, attachmentIds, instructionId, emrFacilityId,
)

/** The moved appointment's speciality, as the result screen names it. */
internal val UpdatedResultAppointment.specialityId: String
    get() = emrSpecialityId
