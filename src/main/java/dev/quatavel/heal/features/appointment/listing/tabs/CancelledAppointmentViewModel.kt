package dev.quatavel.heal.features.appointment.listing.tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import appointment.Appointment
import app.appointment.model.AppointmentQueryEntity
import dev.quatavel.heal.domain.profile.model.User
import app.error2.ErrorMapper
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.dashboard.ProfileSource
import repository.AppointmentRepository
import app.tabs.LoadState

@OptIn(ExperimentalCoroutinesApi::class)
class CancelledAppointmentViewModel(
    private val repository: AppointmentRepository,
    private val exception: ErrorMapper,
    private val dataDelegate: ProfileSource,
) : ViewModel(), ProfileSource by dataDelegate {

    var pagingDataFlow: Flow<PagingData<Appointment>> = flow { }

    val onAction: (LoadState) -> Unit

    // Turns a failed page load into the text the tab's toast shows.
    val errorHandler: ErrorMapper get() = exception

    init {
        // No replay or buffer, so an action emitted while nothing collects the paging flow is
        // dropped. A Refresh equal to the previous one is filtered out and does not reload.
        val actions = MutableSharedFlow<LoadState>()

        // Refresh requests, starting with an initial load
        val refreshFlow = actions
            .filterIsInstance<LoadState.Refresh>()
            .distinctUntilChanged()
            .onStart { emit(LoadState.Refresh()) }

        // combine waits for both a user and a refresh, which onStart supplies. A new user or
        // refresh cancels the previous paging stream through flatMapLatest. Caching in
        // viewModelScope lets new collectors reuse loaded pages instead of restarting paging.
        pagingDataFlow = combine(getUser(), refreshFlow, ::Pair)
            .flatMapLatest { (user, refresh) ->
                val query = AppointmentQueryEntity(
                    null,
                    "CANCELLED",
                    listOf("CANCELLED"),
                    user.patientId,
                    null,
                    null,
                    refresh.isRunning
                )
                repository.getAppointments(query)
            }.cachedIn(viewModelScope)

        // emit suspends, so it is launched from this non-suspending callback.
        onAction = { action ->
            viewModelScope.launch {
                actions.emit(action)
            }
        }
    }
}
