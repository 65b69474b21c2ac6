/*
 * Turns the backend's appointment detail into the listing's AppointmentUiData, so the detail
 * screen and its actions can reuse the listing model. Nullable text fields become empty strings,
 * the date is reformatted for display, emrSpecialityId is turned into a string, and the remaining
 * fields are passed across unchanged.
 */
package dev.quatavel.heal.features.appointment.detail

import appointment.AppointmentDetail
import dev.quatavel.heal.features.appointment.listing.AppointmentUiData
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The detail as the detail screen's state collector and its reschedule and history actions read it:
 * the date as "d MMM, yyyy" and the start time as the backend gives it ("HH:mm:ss"), which
 * AppointmentDetailFragment.parseDateTime reads together.
 */
fun AppointmentDetail.toUiData(): AppointmentUiData = AppointmentUiData(
    appointmentId = id,
    appointmentDate = try {
        // Only the first ten characters are parsed, as an ISO date, so a value like
        // yyyy-MM-ddTHH:mm:ss is cut to yyyy-MM-dd and shown with English month abbreviations
        // whatever the device locale is.
        LocalDate.parse(appointmentDate.orEmpty().take(10)).format(DateTimeFormatter.ofPattern("d MMM, yyyy", Locale.ENGLISH))
    } catch (e: RuntimeException) {
        // Any parse failure falls back to the raw text instead of failing the mapping; this covers
        // null, empty and non-ISO input, and DateTimeParseException is a RuntimeException.
        appointmentDate.orEmpty()
    },
    appointmentFromTime = fromTime.orEmpty(),
    appointmentToTime = toTime.orEmpty(),
    appointmentType = type.orEmpty(),
    appointmentCharges = bookingCharges.orEmpty(),
    doctorId = doctorId,
    doctorName = doctorName.orEmpty(),
    doctorExperience = doctor?.experience.orEmpty(),
    doctorLanguage = doctor?.language.orEmpty(),
    doctorAvatar = doctor?.avatar.orEmpty(),
    doctorFeeAmount = doctorFeesOnType,
    emrSpecialityId = emrSpecialityId.toString(),
    specialityName = specialityName.orEmpty(),
    reasonForVisit = reasonForVisit,
    attachments = attachments,
    norneVia = norneVia.orEmpty(),
    norneViaDetail = norneViaDetail.orEmpty(),
    patientName = patientName.orEmpty(),
    patientId = patientId,
    patientHrn = patientHrn,
    facilityId = facilityId,
    facilityName = facilityName,
    facilityAddress = facilityAddress,
    rescheduled = rescheduled,
    chatActivate = chatActivate,
    hasPharmacy = hasPharmacy,
    roomActivate = roomActivate,
    roomName = roomName.orEmpty(),
    reason = reason.orEmpty(),
    reasonMessage = reasonMessage.orEmpty(),
    remark = remark,
    attachmentIds = attachmentIds,
    hasOrder = hasOrder,
    drCallCount = drCallCount,
    reschedulable = reschedulable,
    hasRescheduled = hasRescheduled,
    emrFacilityId = emrFacilityId,
)
