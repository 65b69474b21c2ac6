package datasource

import androidx.paging.PagingData
import app.appointment.model.AppointmentEntity
import app.appointment.model.AppointmentQueryEntity
import kotlinx.coroutines.flow.Flow

/** Appointments paged from the local database, which a remote mediator fills from the server. */
interface AppointmentCacheDataSource {
    fun getAppointments(query: AppointmentQueryEntity): Flow<PagingData<AppointmentEntity>>

    fun getAppointmentsFilter(query: AppointmentQueryEntity): Flow<PagingData<AppointmentEntity>>
}
