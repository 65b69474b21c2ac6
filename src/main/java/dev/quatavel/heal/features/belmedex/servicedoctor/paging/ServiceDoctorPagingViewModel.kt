/*
 * Drives a paged doctor list from search events sent by the screen. Every event from actionHandler
 * goes onto one shared flow. Search queries feed pagingFlow, which waits for the repository cache
 * clear started in init and then pages with the query plus the current searchRequest that
 * applyFilter builds. Search and scroll events are combined into stateFlow. Item and profile
 * clicks publish the chosen doctor on two LiveData fields, and onCleared saves the last queries
 * and resets those fields.
 */
package dev.quatavel.heal.features.belmedex.servicedoctor.paging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.quatavel.heal.data.doctor.repository_impl.DoctorRepositoryImpl
import app.doctor.DoctorItemListener
import doctorrepository.DoctorRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import app.model.doctor.DoctorFilter
import app.model.doctor.DoctorQuery
import app.model.doctor.DoctorSearch
import app.navargs.SearchEvent
import app.navargs.UiState

@HiltViewModel
class ServiceDoctorPagingViewModel @Inject constructor(
    val repository: DoctorRepository,
    private val savedState: SavedStateHandle
) : ViewModel(), DoctorItemListener {
    /**
     * Set by onProfileClick and reset to null in onCleared.
     */
    var pagingLiveData = MutableLiveData<DoctorSearch?>()
    /**
     * Set by onItemClick and reset to null in onCleared.
     */
    var scrolledPagingLiveData = MutableLiveData<DoctorSearch?>()
    var loaded = false

    /**
     * Assigned in init before any flow can collect, so the join in pagingFlow never sees it
     * uninitialised.
     */
    private lateinit var cacheCleared: kotlinx.coroutines.Job

    init {
        cacheCleared = viewModelScope.launch(Dispatchers.IO) {
            (repository as DoctorRepositoryImpl).clearCache()
        }
    }

    /**
     * Restored from the values onCleared stores, falling back to "" when the key is absent.
     */
    private val initialSearchQuery: String = savedState[LAST_SEARCH_QUERY] ?: ""
    private val initialQueryScrolled: String = savedState[LAST_QUERY_SCROLLED] ?: ""

    /**
     * It has no replay, so an event emitted while nothing collects it is lost.
     */
    private val actionStateFlow = MutableSharedFlow<SearchEvent>()
    /**
     * A repeated identical non-blank query is dropped, so it never reloads the list. The first value is the
     * saved query, or "" on a fresh start.
     */
    private val searches = actionStateFlow.filterIsInstance<SearchEvent.SearchQuery>()
        .distinctUntilChanged { old, new -> old == new && new.query.isNotBlank() }
        .onStart { emit(SearchEvent.SearchQuery(initialSearchQuery)) }

    private val filterEvents = actionStateFlow.filterIsInstance<SearchEvent.FilterEvent>().distinctUntilChanged()
    private val initialFilterEvent = flow<SearchEvent.FilterEvent> {
        emit(SearchEvent.FilterEvent(DoctorFilter("", null)))
    }

    /**
     * The shared copy replays the last scroll event for up to 5 s after its last subscriber
     * leaves. Each new collector first gets the saved scroll query from onStart, then that
     * replayed event.
     */
    private val queriesScrolled = actionStateFlow.filterIsInstance<SearchEvent.ScrollEvent>().distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), replay = 1)
        .onStart { emit(SearchEvent.ScrollEvent(initialQueryScrolled)) }

    /**
     * transformLatest cancels the previous query's paging when a new query arrives. searchRequest
     * is read only when a query is emitted, so a filter set by applyFilter takes effect with the
     * next query. cachedIn keeps the loaded pages for collectors within viewModelScope.
     */
    internal val pagingFlow: Flow<PagingData<DoctorSearch>> =
        searches.transformLatest { searchQuery ->
            val doctorFilter = DoctorFilter(
                searchQuery.query,
                searchRequest
            )
            Timber.d("MyPackageDetail-->$doctorFilter")
            // The list pages only after the cache is cleared, so the clear can't empty what the first page stored.
            cacheCleared.join()
            emitAll((repository as DoctorRepositoryImpl).getDoctorList(doctorFilter))
        }.cachedIn(viewModelScope)

    /**
     * Both sources emit at once through onStart, so a UiState follows straight away. For example,
     * search "heart" with scroll "" gives UiState("heart", "", true, 1), because the two queries
     * differ.
     */
    internal val stateFlow = combine(
        searches,
        queriesScrolled,
        ::Pair
    ).map { (search, scroll) ->
        UiState(
            search.query,
            scroll.currentQuery,
            search.query != scroll.currentQuery, 1
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = UiState()
    )

    /** The screen's names for the paging and state flows. */
    val pagingDataFlow get() = pagingFlow
    val state get() = stateFlow

    /**
     * Each action is emitted from its own coroutine, so the caller never suspends.
     */
    internal val actionHandler: (SearchEvent) -> Unit = { action ->
        viewModelScope.launch {
            actionStateFlow.emit(action)
        }
    }

    /** The home service-doctor tab is shown again: its list is searched afresh with a blank query. */
    fun onScreenResumed() = actionHandler(SearchEvent.SearchQuery(" "))

    /**
     * If stateFlow was never collected, its value is still the initial UiState(), and that is what
     * gets saved.
     */
    public override fun onCleared() {
        savedState.set(LAST_SEARCH_QUERY, stateFlow.value.query)
        savedState.set(LAST_QUERY_SCROLLED, stateFlow.value.lastQueryScrolled)
        scrolledPagingLiveData.value = null
        pagingLiveData.value = null
    }

    /**
     * Stays null until applyFilter runs, and pagingFlow passes it unchanged into DoctorFilter.
     */
    var searchRequest: DoctorQuery? = null

    fun applyFilter(filters: ServiceDoctorFilterViewModel.DoctorFilter) {
        val speciality = filters.speciality
        val specialityName = filters.specialityName
        var gender: String? = null
        // Gender is set only when exactly one of the two is true. If both are selected, or neither
        // is, it stays null.
        if (filters.maleSelected == true && (filters.femaleSelected == null || filters.femaleSelected == false)) {
            gender = "male"
        }
        if (filters.femaleSelected == true && (filters.maleSelected == null || filters.maleSelected == false)) {
            gender = "female"
        }
        // A null online or inPerson flag counts as false, so it is sent as 0.
        var onlineBooking = false
        if (filters.online == true) onlineBooking = true
        var inPersonBooking = false
        if (filters.inPerson == true) inPersonBooking = true
        val packageServiceId = filters.packageServiceId
        // For example, maleSelected true, femaleSelected null, online true and inPerson null give
        // DoctorQuery("male", 1, 0, ...).
        searchRequest = DoctorQuery(
            gender,
            if (onlineBooking) 1 else 0,
            if (inPersonBooking) 1 else 0,
            speciality,
            specialityName,
            packageServiceId,
        )
    }

    override fun onItemClick(doctorSearch: DoctorSearch) {
        scrolledPagingLiveData.value = doctorSearch
    }

    override fun onProfileClick(doctorSearch: DoctorSearch) {
        pagingLiveData.value = doctorSearch
    }

    /**
     * These are the SavedStateHandle keys read at construction and written in onCleared.
     */
    companion object {
        private const val LAST_SEARCH_QUERY = "last_search_query"
        private const val LAST_QUERY_SCROLLED = "last_query_scrolled"
    }
}
