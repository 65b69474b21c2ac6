/*
 * Builds a paged doctor list and a UI state from search and scroll events. Events go in through
 * accept, which emits into one shared flow. Search events drive repository paging, using whatever
 * filter applyFilter last stored. Search and scroll events together produce uiState. The last
 * queries are saved in SavedStateHandle when the model is cleared and replayed as starting values
 * next time. Item and profile clicks are published through two LiveData fields.
 */
package dev.quatavel.heal.features.doctor.paging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dev.quatavel.heal.features.doctor.filter.DoctorFilterViewModel
import app.model.doctor.DoctorQuery
import app.model.doctor.DoctorSearch
import app.model.doctor.DoctorFilter
import doctorrepository.DoctorRepository
import app.doctor.DoctorItemListener
import app.doctor.DoctorSearchEvent
import app.doctor.DoctorUiState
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
import timber.log.Timber

class DoctorPagingViewModel(
    val repository: DoctorRepository,
    val savedStateHandle: SavedStateHandle
) : ViewModel(), DoctorItemListener {

    /**
     * onProfileClick sets this field and onItemClick sets filteredResults; onCleared resets both
     * to null.
     */
    val pageResults = MutableLiveData<DoctorSearch?>()
    val filteredResults = MutableLiveData<DoctorSearch?>()


    val pagingFlow: Flow<PagingData<DoctorSearch>>
    val uiState: StateFlow<DoctorUiState>
    val accept: (DoctorSearchEvent) -> Unit
    /**
     * Stays null until applyFilter runs, and is read only when a new search starts paging, so a
     * changed filter shows up only with the next distinct search query.
     */
    private var filterParams: DoctorQuery? = null
    var searchPending: Boolean = false

    init {
        // The clear starts on IO at construction, and its Job is kept so paging can wait for it.
        val cacheCleared = viewModelScope.launch(Dispatchers.IO) { repository.clearCache() }
        // Defaults to an empty query when nothing was saved.
        val lastSearchQuery: String = savedStateHandle["last_search_query"] ?: ""
        val lastQueryScrolled: String = savedStateHandle["last_query_scrolled"] ?: ""

        val actions = MutableSharedFlow<DoctorSearchEvent>()
        // distinctUntilChanged drops a repeated query, so sending the same search twice does not
        // restart paging.
        val searches = actions
            .filterIsInstance<DoctorSearchEvent.Search>()
            .distinctUntilChanged()

        // Each collector first gets the saved query, so the list loads before any user input.
        // Events sent before a collector subscribes are lost, because the shared flow has no
        // replay.
        val initialSearches = searches.onStart {
            emit(DoctorSearchEvent.Search(lastSearchQuery))
        }

        // replay = 1 hands the latest scroll to late subscribers, and sharing stops
        // DATA_STATE_CACHED ms after the last subscriber leaves.
        val scrolls = actions
            .filterIsInstance<DoctorSearchEvent.Scroll>()
            .distinctUntilChanged()
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(DATA_STATE_CACHED),
                replay = 1,
            )

        val initialScrolls = scrolls.onStart {
            emit(DoctorSearchEvent.Scroll(lastQueryScrolled))
        }

        // flatMapLatest cancels the previous query's paging when a new search arrives, and
        // cachedIn keeps loaded pages across collectors.
        pagingFlow = initialSearches.flatMapLatest { search ->
            val searchRequest = DoctorFilter(search.query, filterParams)
            Timber.i("MyPackageDetail-->${searchRequest}")
            // The list pages only after the cache is cleared, so the clear can't empty what the first page stored.
            cacheCleared.join()
            repository.getDoctorList(searchRequest)
        }.cachedIn(viewModelScope)

        // combine waits until both flows have a value; the onStart emissions make sure each one
        // has.
        val filterSources = combine(initialSearches, initialScrolls, ::Pair)
        // The third field is true when the search differs from the last scrolled query. For
        // example, search "cardio" with scroll "" gives true.
        uiState = filterSources
            .map { (search, scroll) ->
                DoctorUiState(
                    search.query,
                    scroll.currentQuery,
                    search.query != scroll.currentQuery, 1
                )
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(DATA_STATE_CACHED),
                initialValue = DoctorUiState()
            )
        // A coroutine is launched for each event because emit suspends.
        accept = { action ->
            viewModelScope.launch { actions.emit(action) }
        }
    }

    fun applyFilter(filter: DoctorFilterViewModel.DoctorFilter) {
        // Only male gives "male" and only female gives "female"; both or neither send no gender.
        val gender = when {
            filter.maleSelected == true && (filter.femaleSelected == null || filter.femaleSelected == false) -> "male"
            filter.femaleSelected == true && (filter.maleSelected == null || filter.maleSelected == false) -> "female"
            filter.maleSelected == true && filter.femaleSelected == true -> null // Both selected, don't send gender
            else -> null // Neither selected, don't send gender
        }


        val hasOnlineVideoConsultation = filter.online == true
        val hasInPersonConsultation = filter.inPerson == true

        // A null or false flag becomes 0.
        val onlineInt = if (hasOnlineVideoConsultation) 1 else 0
        val inPersonInt = if (hasInPersonConsultation) 1 else 0

        filterParams = DoctorQuery(
            gender,
            onlineInt,
            inPersonInt,
            filter.speciality,
            filter.specialityName,
            filter.packageServiceId
        )
    }


    override fun onItemClick(item: DoctorSearch) {
        filteredResults.value = item
    }

    override fun onProfileClick(item: DoctorSearch) {
        pageResults.value = item
    }

    /**
     * Saves the current uiState values. If uiState was never collected, these are the defaults
     * from DoctorUiState().
     */
    public override fun onCleared() {
        savedStateHandle["last_search_query"] = uiState.value.query
        savedStateHandle["last_query_scrolled"] = uiState.value.lastQueryScrolled
        filteredResults.value = null
        pageResults.value = null
    }

    companion object {
        private const val DATA_STATE_CACHED = 5000L
    }
}
