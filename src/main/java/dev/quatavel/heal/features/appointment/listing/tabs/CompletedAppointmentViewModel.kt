package dev.quatavel.heal.features.appointment.listing.tabs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import appointment.Appointment
import app.dashboard.ProfileSource
import dev.quatavel.heal.cache.appointment.datasource_impl.AppointmentCacheDataSourceImpl
import dev.quatavel.heal.data.appointment.repository_impl.AppointmentRepositoryImpl
import app.error2.ErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.appointment.model.AppointmentQueryEntity
import repository.AppointmentRepository
import app.tabs.LoadState

class CompletedAppointmentViewModel(
    private val repository: AppointmentRepository,
    savedStateHandle: SavedStateHandle,
    val exception: ErrorMapper,
    private val dataDelegate: ProfileSource,
) : ProfileSource by dataDelegate,
    ViewModel() {
    var pagingData: Flow<PagingData<Appointment>> = flow { }

    val actionHandler: (LoadState) -> Unit

    // The pages the completed tab shows.
    val pages: Flow<PagingData<Appointment>> get() = pagingData

    init {
        val actions = MutableSharedFlow<LoadState>()

        // An initial refresh is emitted so the list loads without a user action.
        val refreshFlow =
            actions
                .filterIsInstance<LoadState.Refresh>()
                .onStart {
                    emit(LoadState.Refresh())
                }

        // flatMapLatest cancels the previous page stream whenever the user or a refresh changes,
        // so pages always match the latest patientId. combine emits only after both sources have
        // emitted once. cachedIn keeps loaded pages in viewModelScope, so a new collector reuses
        // them instead of reloading.
        pagingData =
            combine(
                getUser(),
                refreshFlow,
            ) { user, refresh ->
                Pair(user, refresh)
            }.flatMapLatest { (user, refresh) ->
                val query =
                    AppointmentQueryEntity(
                        null,
                        "COMPLETED",
                        listOf("COMPLETED"),
                        user.patientId,
                        null,
                        null,
                        refresh.isRunning,
                    )
                // Requires the concrete repository and cache data source types; any other
                // implementation throws ClassCastException here.
                val repo = (repository as AppointmentRepositoryImpl)
                val cacheDS = (repo.cacheDataSource as AppointmentCacheDataSourceImpl)

                repo
                    .mapAppointmentPages(cacheDS.getAppointments(query), repo)
            }.cachedIn(viewModelScope)

        // The shared flow has no buffer, so actions emitted before pagingData is collected are
        // dropped.
        actionHandler = { action -> viewModelScope.launch { actions.emit(action) } }
    }
}
