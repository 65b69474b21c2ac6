/*
 * Used inside getAppointmentsFilter's flow builder. It maps each cached entity page item by item
 * through the repository's appointmentMapper and emits the result into the builder's collector.
 */
package dev.quatavel.heal.data.appointment.repository_impl

import androidx.paging.PagingData
import androidx.paging.map
import appointment.Appointment
import kotlinx.coroutines.flow.FlowCollector
import app.appointment.model.AppointmentEntity

class AppointmentsFilterCollector(
    private val collector: FlowCollector<PagingData<Appointment>>,
    private val repository: AppointmentRepositoryImpl
) : FlowCollector<PagingData<AppointmentEntity>> {

    override suspend fun emit(value: PagingData<AppointmentEntity>) {
        collector.emit(value.map(AppointmentsFilterMapFunction(repository.appointmentMapper)))
    }

}
