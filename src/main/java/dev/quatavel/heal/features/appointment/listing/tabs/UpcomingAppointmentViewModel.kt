/*
 * Builds the paged list of upcoming appointments for the current user. Each new user value or
 * Refresh action starts a new repository query that replaces the previous one.
 */
package dev.quatavel.heal.features.appointment.listing.tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.dashboard.ProfileSource
import app.error2.ErrorMapper
import app.tabs.LoadState
import appointment.Appointment
import app.appointment.model.AppointmentQueryEntity
import repository.AppointmentRepository
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class UpcomingAppointmentViewModel(
    private val repository: AppointmentRepository,
    private val exception: ErrorMapper,
    private val dataDelegate: ProfileSource
) : ViewModel(), ProfileSource by dataDelegate {
    /**
     * Reassigned in init; cachedIn lets every collector share the loaded pages.
     */
    var pagingDataFlow: Flow<PagingData<Appointment>> = flow { }
    /**
     * Only LoadState.Refresh values sent here cause a reload.
     */
    val actionHandler: (LoadState) -> Unit

    // Turns a failed page load into the text the tab's toast shows.
    val errorHandler: ErrorMapper get() = exception

    /**
     * flatMapLatest cancels the running query when a newer user or refresh arrives.
     */
    init {
        // With no replay, actions sent before collection starts are lost; onStart supplies the
        // first refresh.
        val input = MutableSharedFlow<LoadState>()
        // Launched because emit is a suspending call.
        actionHandler = {
            viewModelScope.launch { input.emit(it) }
        }
        // An initial refresh is emitted so the list loads as soon as a user is available
        pagingDataFlow = getUser().combine(input.filterIsInstance<LoadState.Refresh>().onStart { emit(LoadState.Refresh()) }) { user, state ->
            user to state
        }.flatMapLatest { (user, state) ->
            repository.getAppointments(AppointmentQueryEntity(null, "CONFIRMED", listOf("IN-CALL", "CONFIRMED"), user.patientId, null, null, state.isRunning))
        }.cachedIn(viewModelScope)
    }

}
