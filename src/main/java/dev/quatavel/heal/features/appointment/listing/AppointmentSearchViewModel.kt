/*
 * Backs an appointment search screen: `onAction` pushes each `SearchEvent` into one shared flow,
 * which is split by type into query and scroll streams. Query changes, combined with the current
 * user, drive a paged repository search that is cached in `viewModelScope`. The query and scroll
 * streams also combine into `uiState`. `saveState` stores the current and last-scrolled queries in
 * `SavedStateHandle`, and `init` reads them back so a recreated instance resumes from them.
 */
package dev.quatavel.heal.features.appointment.listing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import appointment.Appointment as AppointmentEntity
import appointment.AppointmentFilter
import repository.AppointmentRepository
import timber.log.Timber
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import app.ui.AppointmentFilterUiData
import app.ui.SearchEvent
import app.ui.UiState
import app.error2.ErrorMapper
import app.dashboard.ProfileSource

internal class AppointmentSearchViewModel(
    private val repository: AppointmentRepository,
    private val savedStateHandle: SavedStateHandle,
    val errorMapper: ErrorMapper,
    dataDelegate: ProfileSource
) : ViewModel(),ProfileSource by dataDelegate {
    /**
     * Holds the status and date range that the search passes to the repository.
     */
    var filter = AppointmentFilterUiData()



    val uiState: StateFlow<UiState>
    val appointments: Flow<PagingData<AppointmentEntity>>
    val onAction: (SearchEvent) -> Unit

    init {
        // These keys must match the ones written in `saveState`; a missing value becomes an empty
        // string.
        val initialQuery = savedStateHandle.get<String>("last_search_query").orEmpty()
        val initialScrolledQuery = savedStateHandle.get<String>("last_query_scrolled").orEmpty()

        val actionEvent = MutableSharedFlow<SearchEvent>()

        // `onStart` emits the restored query first, so the search and `uiState` produce a value
        // before any user event.
        val queryChanges: Flow<SearchEvent.QueryChanged> =
            actionEvent.filterIsInstance<SearchEvent.QueryChanged>().onStart {
                emit(SearchEvent.QueryChanged(initialQuery))
            }

        val appointmentFilter: Flow<SearchEvent.FilterChanged> =
            actionEvent
                .filterIsInstance<SearchEvent.FilterChanged>()
                .distinctUntilChanged()
                .onStart {
                    emit(
                        SearchEvent.FilterChanged(
                            AppointmentFilter()
                        )
                    )
                }

        // `onStart` comes after `shareIn`, so each collector first gets the restored scrolled
        // query and then the replayed latest `Scrolled` event.
        val scrolledQueryProvider = actionEvent
            .filterIsInstance<SearchEvent.Scrolled>()
            .distinctUntilChanged()
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5_000L), replay = 1)
            .onStart { emit(SearchEvent.Scrolled(initialScrolledQuery)) }

        // `flatMapLatest` cancels the previous paging flow whenever a new query or user value
        // arrives.
        val resultProvider =
            combine(queryChanges, getUser()) { queryEvent, user ->
                queryEvent to user
            }.flatMapLatest { (queryEvent, user) ->
                Timber.i("Filter status: ${filter.status}")

               // The filter is read only when a query or user value arrives, so assigning
               // filter alone does not reload results.
               val  queryFilterUiData = filter


               val currentStatus = queryFilterUiData.status
                // A null status becomes `listOf("")`.
                val appointmentStatus = listOf(currentStatus.orEmpty())

               repository.getAppointmentsFilter(
                   queryEvent.query,
                   currentStatus,
                   appointmentStatus,
                   user.patientId,
                   queryFilterUiData.fromDate,
                   queryFilterUiData.toDate
               )
            }


        // `cachedIn` lets collectors share the loaded pages for as long as `viewModelScope` lives.
        appointments = resultProvider
            .cachedIn(viewModelScope)

        // The third field is true when the typed query differs from the last scrolled one; for
        // example, "flu" against "" gives true.
        uiState = combine(
            queryChanges,
            scrolledQueryProvider
        ) { queryEvent, scrolledEvent ->
            queryEvent to scrolledEvent
        }.map { (queryEvent, scrolledEvent) ->
            UiState(
                queryEvent.query,
                scrolledEvent.currentQuery,
                queryEvent.query != scrolledEvent.currentQuery,
                    1
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = UiState()
        )

        // `emit` suspends, so it runs in a coroutine. With no replay, events sent while nothing
        // collects are not delivered.
        onAction = { action ->
            viewModelScope.launch {
                actionEvent.emit(action)
            }
        }
    }

   /**
    * This reads `uiState.value`, which remains `UiState()` if `uiState` has never been collected.
    */
   fun  saveState() {
        savedStateHandle["last_search_query"] = uiState.value.query
        savedStateHandle["last_query_scrolled"] = uiState.value.lastQueryScrolled
    }
}
