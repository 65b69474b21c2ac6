/*
 * Stands between the cached entity page flow and the caller's collector. It maps each received
 * PagingData lazily, item by item, with the repository's appointmentMapper and then forwards it
 * downstream.
 */
package dev.quatavel.heal.data.appointment.repository_impl

import androidx.paging.PagingData
import androidx.paging.map
import appointment.Appointment
import kotlinx.coroutines.flow.FlowCollector
import app.appointment.model.AppointmentEntity

class AppointmentsCollector(
    private val collector: FlowCollector<PagingData<Appointment>>,
    private val repository: AppointmentRepositoryImpl
) : FlowCollector<PagingData<AppointmentEntity>> {

    override suspend fun emit(value: PagingData<AppointmentEntity>) {
        collector.emit(value.map(AppointmentsMapFunction(repository.appointmentMapper)))
    }

}
