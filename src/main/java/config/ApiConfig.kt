package config

import app.appointment.model.AppointmentDetailEntity
import app.billing.InvestigationEntity
import app.consultation.ConsultationMode
import appointment.AppointmentDetail
import dev.quatavel.heal.domain.doctor.model.DoctorDetail
import dev.quatavel.heal.domain.doctor.model.DoctorUser
import app.medical.Investigation

/**
 * The mapper and converter that data sources and repositories are handed under this one type;
 * type tells the instances apart as the dependency graph builds them.
 */
class ApiConfig(val type: Int) {

    /** A visit's lab investigations as the record screens list them (MedicalRecordRepositoryImpl). */
    fun mapItems(items: List<InvestigationEntity>): List<Investigation> = items.map {
        Investigation(it.accessionNo ?: 0, it.departmentId ?: 0, it.diagSampleId ?: 0, it.encodedDate.orEmpty(), it.labNo ?: 0, it.oPIP.orEmpty(),
            it.serviceId ?: 0, it.serviceName.orEmpty(), it.stationId ?: 0, it.status.orEmpty())
    }

    /** An appointment's detail with its doctor and its consultation mode from the type (AppointmentRepositoryImpl). */
    fun mapAppointmentDetail(item: AppointmentDetailEntity): AppointmentDetail = with(item) {
        val doctorDetail = doctor?.let {
            DoctorDetail(
                it.biography.orEmpty(), it.degree.orEmpty(), it.experience.orEmpty(), it.gender,
                it.inPersonBookingAvailable ?: false, it.language.orEmpty(), it.name.orEmpty(),
                it.onlineBookingAvailable ?: false, it.onlineBookingFee.orEmpty(), it.onlineOnDemandAvailable ?: false,
                it.onlineOnDemandFee.orEmpty(), it.speciality?.name.orEmpty(), it.speciality?.specialityId.orEmpty(),
                it.userId.toString(), it.avatar, emptyList(),
                it.user?.let { u -> DoctorUser(u.username.orEmpty(), u.name.orEmpty(), u.nameMm.orEmpty(), u.title.orEmpty(), u.email.orEmpty(), u.mobileCountryCode.orEmpty(), u.mobileNumber.orEmpty()) },
            )
        }
        val mode = when (type) {
            "ONDEMAND" -> ConsultationMode.OnDemand()
            "INPERSON" -> ConsultationMode.InPerson()
            else -> ConsultationMode.Online()
        }
        AppointmentDetail(
            appointmentDate, attachments, doctorId, doctorName, doctorFeesOnType, emrAppointmentId, emrFacilityId,
            emrSpecialityId, facilityName, fromTime, norneVia, id, patientId, patientName, reasonForVisit, specialityName,
            toTime, type, chatId, roomName, roomActivate, doctorDetail, reason, norneViaDetail, facilityAddress, facilityId,
            rescheduled, patientHrn, hasPharmacy, chatActivate, reasonMessage, remark, bookingCharges, payment, mode,
            attachmentIds, hasOrder, drCallCount, reschedulable, hasRescheduled, packageCode
        )
    }
}
