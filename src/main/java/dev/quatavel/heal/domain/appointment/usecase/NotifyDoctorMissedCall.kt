/*
 * Sends a missed-call notice about a doctor through the appointment network data source. doExecute
 * casts the repository to AppointmentRepositoryImpl and its networkDataSource to
 * AppointmentNetworkDataSourceImpl, so either cast throws ClassCastException for any other
 * implementation.
 */
package dev.quatavel.heal.domain.appointment.usecase

import app.common.DispatcherProvider
import dev.quatavel.heal.data.appointment.repository_impl.AppointmentRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import dev.quatavel.heal.network.appointment.datasource_impl.AppointmentNetworkDataSourceImpl
import repository.AppointmentRepository

class NotifyDoctorMissedCall(
    dispatcherProvider: DispatcherProvider,
    val repository: AppointmentRepository
) : CoroutineUseCase<NotifyDoctorMissedCall.Params, Unit>(
    dispatcherProvider = dispatcherProvider
) {

    data class Params(
        val appointmentId: Long,
        val doctorId: Long
    )

    override suspend fun doExecute(params: Params) = (repository as AppointmentRepositoryImpl).let {
        (it.networkDataSource as AppointmentNetworkDataSourceImpl).let {
            // doctorId goes first and appointmentId second, the reverse of the order Params
            // declares.
            it.notifyDoctorMissedCall(params.doctorId, params.appointmentId)
        }
    }
}
