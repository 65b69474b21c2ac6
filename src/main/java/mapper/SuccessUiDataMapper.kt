package mapper

import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultUiData
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessUiData

/** The success screen's view of a created appointment; its payment method is the booking's payment type. */
fun toSuccessUiData(result: AppointmentResultUiData) = AppointmentSuccessUiData(
    doctorId = result.doctorId,
    appointmentId = result.appointmentId,
    appointmentType = result.appointmentType,
    emrSpecialityId = result.emrSpecialityId,
    doctorName = result.doctorName,
    doctorAvatar = result.doctorAvatar,
    doctorLanguage = result.doctorLanguage,
    doctorExperience = result.doctorExperience,
    specialityName = result.specialityName,
    appointmentDate = result.appointmentDate,
    appointmentFromTime = result.appointmentFromTime,
    appointmentToTime = result.appointmentToTime,
    paymentMethod = result.paymentType,
    reasonForVisit = result.reasonForVisit,
    attachments = result.attachments
)

/** The same, as the on-demand booking callbacks call it. */
@JvmName("toSuccessUiDataOf")
fun AppointmentResultUiData.toSuccessUiData() = toSuccessUiData(this)
