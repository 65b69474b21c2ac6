/*
 * Rejects a call by forwarding a single Long to the appointment network data source. The source is
 * reached through casts to AppointmentRepositoryImpl and AppointmentNetworkDataSourceImpl, which
 * throw ClassCastException for other implementations.
 */
package dev.quatavel.heal.domain.appointment.usecase

import app.common.DispatcherProvider
import dev.quatavel.heal.data.appointment.repository_impl.AppointmentRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import dev.quatavel.heal.network.appointment.datasource_impl.AppointmentNetworkDataSourceImpl
import repository.AppointmentRepository

class RejectCall(
    dispatcherProvider: DispatcherProvider,
    val repository: AppointmentRepository
) : CoroutineUseCase<Long, Unit>(
    dispatcherProvider = dispatcherProvider
) {
    /**
     * The Long input is handed over unchanged, with no Params wrapper.
     */
    override suspend fun doExecute(params: Long) = (repository as AppointmentRepositoryImpl).let {
        (it.networkDataSource as AppointmentNetworkDataSourceImpl).let {
            it.rejectCall(params)
        }
    }
}
