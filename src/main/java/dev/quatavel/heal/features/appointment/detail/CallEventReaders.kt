package dev.quatavel.heal.features.appointment.detail

import app.pusher3.BindEvent
import app.socket.SocketState
import appointment.AppointmentDetail
import dev.quatavel.heal.data.authentication.AuthRepositoryImpl

/** The doctor's action event read as (pickUp). */
operator fun BindEvent.component1(): Boolean = pickUp

/** A subscription error carries no message. */
val SocketState.ErrorState.errorMessage: String
    get() = toString()

/** The session is active while a user is signed in. */
suspend fun AuthRepositoryImpl.isSessionActive(): Boolean = authenticatedUser()

/** A copy of the detail, as the detail state holds it. */
fun AppointmentDetail.copy(): AppointmentDetail = AppointmentDetail(
    appointmentDate, attachments, doctorId, doctorName, doctorFeesOnType, emrAppointmentId, emrFacilityId, emrSpecialityId, facilityName, fromTime, norneVia, id, patientId, patientName, reasonForVisit, specialityName, toTime, type, chatId, roomName, roomActivate, doctor, reason, norneViaDetail, facilityAddress, facilityId, rescheduled, patientHrn, hasPharmacy, chatActivate, reasonMessage, remark, bookingCharges, payment, typeAppointment, attachmentIds, hasOrder, drCallCount, reschedulable, hasRescheduled, packageCode,
)
