/*
 * Appointment operations the domain layer calls. Two listings are paged as Flow<PagingData>.
 * Suspend one-shot calls create an appointment (on-demand or online/in-person) and update one of
 * three kinds. Others fetch time slots, symptoms, payment methods, attachments, reschedule history
 * and detail. Create calls return a CreatedResultAppointment, and update calls return an
 * UpdatedResultAppointment.
 */
package repository

import androidx.paging.PagingData
import app.appointment.model.AppointmentQueryEntity
import app.appointment.model.RescheduledHistory
import app.appointment.model.Symptom2
import appointment.Appointment
import appointment.AppointmentDetail
import appointment.CreateAppointment
import appointment.CreateOnlineInPersonAppointment
import appointment.CreatedResultAppointment
import appointment.OnDemandTimeSlot
import appointment.OnlineInPersonTimeSlot
import appointment.UpdateAppointment
import appointment.UpdateInPersonAppointment
import appointment.UpdateOnlineAppointment
import appointment.UpdatedResultAppointment
import dev.quatavel.heal.domain.appointment.model.Attachment
import dev.quatavel.heal.domain.appointment.model.PaymentMethod
import kotlinx.coroutines.flow.Flow

interface AppointmentRepository {
    fun getAppointments(query: AppointmentQueryEntity): Flow<PagingData<Appointment>>

    /**
     * In this filtered listing, search, status, patientId and the from/to bounds are nullable.
     * dbStatus is a non-null list, which may be empty.
     */
    fun getAppointmentsFilter(search: String?, status: String?, dbStatus: List<String>, patientId: Long?, from: String?, to: String?): Flow<PagingData<Appointment>>

    /**
     * Adds files, given by local path, to the appointment with this id, and returns the resulting
     * attachments.
     */
    suspend fun addAttachments(id: Long, paths: List<String>): List<Attachment>

    suspend fun createOnDemandAppointment(request: CreateAppointment): CreatedResultAppointment

    suspend fun createOnlineInPersonAppointment(request: CreateOnlineInPersonAppointment): CreatedResultAppointment

    suspend fun getOnDemandTimeSlot(): OnDemandTimeSlot

    /**
     * Slots for one doctor on date1. facilityId and emrSpecialityId may be null.
     */
    suspend fun getOnlineInPersonTimeSlot(date1: String, doctorId: Long, facilityId: Long?, emrSpecialityId: String?): OnlineInPersonTimeSlot

    suspend fun getPaymentPackages(codeId: Int, userId: Long, metaUserId: Long?, minor: Long?, emrSpecialityId: Long?): List<PaymentMethod>

    suspend fun getRescheduledHistory(id: Long): RescheduledHistory

    suspend fun getSymptoms(): Symptom2

    suspend fun updateInPersonAppointment(updateAppointment: UpdateInPersonAppointment): UpdatedResultAppointment

    suspend fun updateOnDemandAppointment(request: UpdateAppointment): UpdatedResultAppointment

    suspend fun updateOnlineAppointment(request: UpdateOnlineAppointment): UpdatedResultAppointment

    suspend fun getAppointmentDetail(id: Long): AppointmentDetail

    /**
     * Returns a single AppointmentDetail, not a list.
     */
    suspend fun getUpcomingAppointmentForHome(showSampleDate: Long): AppointmentDetail
}
