/*
 * A cold flow wrapping the cached page flow. Nothing runs until collect is called; collect then
 * gathers the upstream pages and passes each one through an AppointmentsCollector for mapping.
 */
package dev.quatavel.heal.data.appointment.repository_impl

import androidx.paging.PagingData
import appointment.Appointment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.appointment.model.AppointmentEntity

class AppointmentsFlow(
    private val upstream: Flow<PagingData<AppointmentEntity>>,
    private val repository: AppointmentRepositoryImpl
) : Flow<PagingData<Appointment>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Appointment>>) {
        upstream.collect(AppointmentsCollector(collector, repository))
    }

}
