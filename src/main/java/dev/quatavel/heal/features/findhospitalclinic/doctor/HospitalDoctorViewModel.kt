/*
 * Pages a facility's doctor list for a text search, tracks the last searched and last scrolled
 * queries, and records which doctor was tapped. UI events enter through accept into one shared
 * flow, which is split into search and scroll streams. Each search runs a paged repository query
 * once the cache clear started in init has finished. The search and scroll streams are combined
 * into doctorState. Both queries are saved to SavedStateHandle in onCleared and read back when a
 * new instance is created.
 */
package dev.quatavel.heal.features.findhospitalclinic.doctor

import app.doctor.DoctorItemListener
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dev.quatavel.heal.features.doctor.filter.DoctorFilterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import app.model.doctor.DoctorQuery
import app.model.doctor.DoctorSearch
import doctorrepository.DoctorRepository
import features.doctor.navigation.SearchEvent
import features.doctor.navigation.UiState

class HospitalDoctorViewModel(
    private val repository: DoctorRepository,
    private val savedStateHandle: SavedStateHandle,
    private val exceptionToStringMapper: ErrorMapper
) : ViewModel(), DoctorItemListener {

    /**
     * Null means no filter. It is set by applyFilter, cleared by resetFilter, and read only when a
     * search emits.
     */
    private var filter: DoctorQuery? = null

    /**
     * Must be set before doctors is collected, because the first search is emitted as soon as
     * collection starts.
     */
    var facilityId: Long = 0L

    /**
     * Set by onProfileClick and reset to null in onCleared.
     */
    var _selectedDoctor = MutableLiveData<DoctorSearch?>()

    /**
     * Set by onItemClick and reset to null in onCleared.
     */
    var _navigatedToDoctor = MutableLiveData<DoctorSearch?>()

    val doctors: Flow<PagingData<DoctorSearch>>

    val doctorState: StateFlow<UiState>

    val accept: (SearchEvent) -> Unit

    init {
        // The job is kept so the paging flow can join it before the first query.
        val cacheCleared = viewModelScope.launch(Dispatchers.IO) {
            repository.clearCache()
        }

        // Falls back to an empty query when nothing was saved, as on first creation.
        val lastSearchQuery = savedStateHandle.get<String>(KEY_LAST_SEARCH_QUERY) ?: ""

        val lastQueryScrolled = savedStateHandle.get<String>(KEY_LAST_QUERY_SCROLLED) ?: ""

        // Search and scroll events sent from the UI through accept
        val searchEvent = MutableSharedFlow<SearchEvent>()

        // Drops a Search event equal to the one just before it, so resending the same query does
        // not restart paging.
        val search =
            searchEvent
                .filterIsInstance<SearchEvent.Search>()
                .distinctUntilChanged()

        val scroll =
            searchEvent
                .filterIsInstance<SearchEvent.Scroll>()
                .distinctUntilChanged()

        // Seeds each collector with the saved query, so the list loads before the UI sends
        // anything.
        val currentSearch =
            search
                .onStart { emit(SearchEvent.Search(lastSearchQuery)) }

        // With replay 1, a new subscriber gets the latest scroll event after the saved one;
        // sharing stops 5000 ms after the last subscriber leaves.
        val queryScrolled =
            scroll
                .shareIn(
                    viewModelScope,
                    SharingStarted.WhileSubscribed(5000),
                    replay = 1
                )
                .onStart { emit(SearchEvent.Scroll(lastQueryScrolled)) }

        doctors =
            currentSearch
                .flatMapLatest {
                    val searchWord = it.query
                    // filter and facilityId are read only when a search emits, so a change to
                    // either takes effect on the next distinct query.
                    // The list pages only after the cache is cleared, so the clear can't empty what
                    // the first page stored.
                    cacheCleared.join()
                    repository.getDoctorListByFacilityId(facilityId, searchWord, filter)
                }
                .cachedIn(viewModelScope)

        // The third value is true while the searched query differs from the last scrolled one, for
        // example "cardio" against "" gives true.
        doctorState =
            combine(currentSearch, queryScrolled) { search, queryScrolled -> search to queryScrolled }
                .map { (search, queryScrolled) ->
                    UiState(
                        search.query,
                        queryScrolled.currentQuery,
                        search.query != queryScrolled.currentQuery, 1
                    )
                }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState())

        // A coroutine is launched because emit suspends. The shared flow has no replay, so an
        // event sent while nothing collects is lost.
        accept = { action ->
            viewModelScope.launch { searchEvent.emit(action) }
        }
    }


    /**
     * Until doctorState has been collected, its value is still the initial UiState(), and that is
     * what gets saved.
     */
    override fun onCleared() {
        savedStateHandle[KEY_LAST_SEARCH_QUERY] = doctorState.value.query
        savedStateHandle[KEY_LAST_QUERY_SCROLLED] = doctorState.value.lastQueryScrolled
        _navigatedToDoctor.value = null
        _selectedDoctor.value = null
    }

    fun applyFilter(
        filter: DoctorFilterViewModel.DoctorFilter
    ) {
        // If only male is selected the value is "male", if only female it is "female"; both or
        // neither give null. Online and in-person become 1 when true and 0 when false or null.
        this.filter = DoctorQuery(
            when {
                filter.maleSelected == true && filter.femaleSelected != true -> "male"
                filter.femaleSelected == true && filter.maleSelected != true -> "female"
                filter.maleSelected == true && filter.femaleSelected == true -> null
                else -> null
            },
            if (filter.online == true) 1 else 0,
            if (filter.inPerson == true) 1 else 0,
            filter.speciality,
            filter.specialityName,
            null
        )
    }

    /** Drops the applied filter; the next search lists all of the facility's doctors. */
    fun resetFilter() {
        filter = null
    }

    override fun onItemClick(item: DoctorSearch) {
        _navigatedToDoctor.value = item
    }

    override fun onProfileClick(item: DoctorSearch) {
        _selectedDoctor.value = item
    }

    companion object {
        private const val KEY_LAST_SEARCH_QUERY = "last_search_query"
        private const val KEY_LAST_QUERY_SCROLLED = "last_query_scrolled"
    }
}
