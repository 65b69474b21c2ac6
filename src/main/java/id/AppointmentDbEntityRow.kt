package id

import java.time.LocalDate

/** An appointment row as the listing mediator names its columns. */
fun AppointmentDbEntity(
    id: Long, doctorId: Long, patientId: Long, norneVia: String, appointmentDate: LocalDate?, fromTime: String,
    fromTimeSdf: LocalDate?, toTime: String, toTimeSdf: LocalDate?, followUp: Int, emrFacilityId: Int,
    emrAppointmentId: Int, norneViaDetail: String, reasonForVisit: String, status: String, emrSpecialityId: Int,
    type: String, doctorName: String, doctorAvatar: String, doctorExperience: String, doctorLanguage: String,
    patientName: String, patientAvatar: String, specialityName: String, facilityName: String, price: String,
    attachments: List<String>, isSelected: Boolean, facilityId: Long, facilityAddress: String, patientFHIRId: String,
    chatId: String, roomName: String, rescheduled: Boolean, showPharmacy: Boolean, chatActive: Boolean,
    roomActive: Boolean, reason: String, reasonMessage: String, hasOrder: Boolean, doctorCallCount: Int,
) = AppointmentDbEntity(
    0L, id, doctorId, patientId, norneVia, appointmentDate, fromTime, fromTimeSdf, toTime, toTimeSdf, followUp,
    emrFacilityId, emrAppointmentId, norneViaDetail, reasonForVisit, status, emrSpecialityId, type, doctorName,
    doctorAvatar, doctorExperience, doctorLanguage, patientName, patientAvatar, specialityName, facilityName, price,
    attachments, isSelected, facilityId, facilityAddress, patientFHIRId, chatId, roomName, rescheduled, showPharmacy,
    chatActive, roomActive, reason, reasonMessage, hasOrder, doctorCallCount,
)

/** An appointment row as the search mediator names its columns. */
fun AppointmentDbEntity(
    recordId: Long, doctorId: Long, patientId: Long, name: String, appointmentDate: LocalDate?, fromTime: String,
    fromDateTime: LocalDate?, toTime: String, toDateTime: LocalDate?, followUp: Int, emrFacilityId: Int,
    emrAppointmentId: Int, norneViaDetail: String, reasonForVisit: String, status: String, emrSpecialityId: Int,
    type: String, doctorName: String, doctorAvatar: String, doctorSpeciality: String, doctorLanguage: String,
    patientName: String, patientAvatar: String, specialityName: String, facilityName: String, cost: String,
    attachments: List<String>, isFuture: Boolean, facilityId: Long, facilityAddress: String,
    hospitalRegistrationNumber: String, chatId: String, roomName: String, rescheduled: Boolean, hasPharmacy: Boolean,
    chatActivate: Boolean, roomActivate: Boolean, reason: String, reasonMessage: String, hasOrder: Boolean,
    doctorCallCount: Int, tableId: Long = 0L,
) = AppointmentDbEntity(
    tableId, recordId, doctorId, patientId, name, appointmentDate, fromTime, fromDateTime, toTime, toDateTime,
    followUp, emrFacilityId, emrAppointmentId, norneViaDetail, reasonForVisit, status, emrSpecialityId, type,
    doctorName, doctorAvatar, doctorSpeciality, doctorLanguage, patientName, patientAvatar, specialityName,
    facilityName, cost, attachments, isFuture, facilityId, facilityAddress, hospitalRegistrationNumber, chatId,
    roomName, rescheduled, hasPharmacy, chatActivate, roomActivate, reason, reasonMessage, hasOrder, doctorCallCount,
)
