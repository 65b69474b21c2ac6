/*
 * Loads a patient's paged pharmacy history and exposes it to the tab as one stable flow. Each user
 * emitted by the delegated ProfileSource yields a new repository paging flow, which is cached in
 * viewModelScope and stored through the property setter. The setter feeds latestFlow, and
 * historyFlow switches to the flow stored last.
 */
package dev.quatavel.heal.features.pharmacy.listing.tab.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.dashboard.ProfileSource
import dev.quatavel.heal.domain.pharmacy.model.Pharmacy
import app.error2.ErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import repository.PharmacyRepository
import dev.quatavel.heal.data.pharmacy.entity.PharmacyRequest

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class PharmacyHistoryViewModel(
    private val exception: ErrorMapper,
    private val pharmacyRepository: PharmacyRepository,
    private val dataDelegate: ProfileSource,
) : ViewModel(),
    ProfileSource by dataDelegate {
    // Emits nothing until the current user is known.
    // The tab may collect before the user is known: it follows whichever flow was set last.
    private val latestFlow = MutableStateFlow<Flow<PagingData<Pharmacy>>?>(null)
    var cachedPharmaciesDataFlow: Flow<PagingData<Pharmacy>> = flow { }
        set(value) {
            // Both writes are needed: the field backs the getter, while latestFlow is the only
            // thing historyFlow observes.
            field = value
            latestFlow.value = value
        }

    /** The history orders as the tab collects them, and the mapper its error toast reads. */
    val historyFlow: Flow<PagingData<Pharmacy>> get() = latestFlow.filterNotNull().flatMapLatest { it }
    val errorMapper: ErrorMapper get() = exception

    init {
        viewModelScope.launch {
            getUser().collectLatest { user ->
                cachedPharmaciesDataFlow = pharmaciesFor(user.patientId).cachedIn(viewModelScope)
            }
        }
    }

    /**
     * Launches a new user collector that rebuilds and re-caches the paging flow, which historyFlow
     * then switches to.
     */
    fun swipeReload() {
        viewModelScope.launch {
            getUser().collectLatest { user ->
                cachedPharmaciesDataFlow = pharmaciesFor(user.patientId).cachedIn(viewModelScope)
            }
        }
    }

    private fun pharmaciesFor(patientId: Long): Flow<PagingData<Pharmacy>> {
        // Asks the repository for this patient's "HISTORY" listing, leaving the other filters null
        // or empty.
        val data = PharmacyRequest(patientId, null, null, "", "HISTORY")
        return pharmacyRepository.getPharmacies(data)
    }
}
