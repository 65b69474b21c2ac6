/*
 * Declares suspend calls for appointment work, each returning a parsed entity, a String or
 * nothing. Booking is split by kind. The on-demand and online-or-in-person create calls each stand
 * alone yet share CreatedResultAppointmentEntity, and the three update calls share
 * UpdatedResultAppointmentEntity. As suspend functions, all of them must run inside a coroutine.
 */
package datasource

import app.appointment.model.AddAttachmentEntity
import app.appointment.model.AppointmentDetailEntity
import app.appointment.model.CreateAppointmentEntity
import app.appointment.model.CreateOnlineInPersonAppointmentEntity
import app.appointment.model.CreatedResultAppointmentEntity
import app.appointment.model.OnDemandTimeSlotEntity
import app.appointment.model.OnlineInPersonTimeSlotEntity
import app.appointment.model.PaymentMethod2
import app.appointment.model.RescheduledHistory
import app.appointment.model.Symptom2
import app.appointment.model.UpdateAppointment
import app.appointment.model.UpdateInPersonAppointmentEntity
import app.appointment.model.UpdateOnlineAppointmentEntity
import app.appointment.model.UpdatedResultAppointmentEntity

/**
 * The appointment server calls: symptoms, time slots, payment packages, booking and rescheduling,
 * detail, attachments and call outcomes.
 */
interface AppointmentNetworkDataSource {
    suspend fun deleteAttachments(attachmentIds: List<Long>): String

    suspend fun addAttachments(id: Long, paths: List<String>): List<AddAttachmentEntity>

    suspend fun getSymptoms(): Symptom2

    suspend fun getOnDemandTimeSlot(): OnDemandTimeSlotEntity

    /**
     * packageId alone is optional here; the facility ID and the date are passed as Strings.
     */
    suspend fun getOnlineInPersonTimeSlot(facilityId: String, doctorId: Long, packageId: Long?, date: String): OnlineInPersonTimeSlotEntity

    /**
     * Of the five filters, only type and doctorId are required; patientId, serviceId and
     * emrFacilityId may each be null.
     */
    suspend fun getPaymentPackages(type: Int, doctorId: Long, patientId: Long?, serviceId: Long?, emrFacilityId: Long?): List<PaymentMethod2>

    suspend fun createOnDemandAppointment(entity: CreateAppointmentEntity): CreatedResultAppointmentEntity

    suspend fun createOnlineInPersonAppointment(entity: CreateOnlineInPersonAppointmentEntity): CreatedResultAppointmentEntity

    suspend fun updateOnlineAppointment(entity: UpdateOnlineAppointmentEntity): UpdatedResultAppointmentEntity

    suspend fun updateOnDemandAppointment(entity: UpdateAppointment): UpdatedResultAppointmentEntity

    suspend fun updateInPersonAppointment(entity: UpdateInPersonAppointmentEntity): UpdatedResultAppointmentEntity

    suspend fun getAppointmentDetail(id: Long): AppointmentDetailEntity

    /**
     * This call and the next take the same two IDs, so only the method chosen, not its arguments,
     * tells them apart.
     */
    suspend fun notifyDoctorMissedCall(appointmentId: Long, doctorId: Long)

    suspend fun notifyPatientMissedCall(appointmentId: Long, doctorId: Long)

    suspend fun rejectCall(appointmentId: Long)

    suspend fun getTimeslotLabel(): String

    /**
     * Returns the same AppointmentDetailEntity type as getAppointmentDetail, but through its own
     * call.
     */
    suspend fun getUpcomingAppointmentForHome(id: Long): AppointmentDetailEntity

    suspend fun getRescheduledHistory(id: Long): RescheduledHistory
}
