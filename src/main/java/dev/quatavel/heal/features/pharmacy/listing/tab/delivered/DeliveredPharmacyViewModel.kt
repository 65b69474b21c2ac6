/*
 * Supplies paged delivery orders for the user exposed through the ProfileSource delegate. Each
 * user emission builds a request for all statuses, caches the resulting flow in the view model
 * scope and assigns it through a setter that publishes it into latestFlow. pharmacies switches to
 * the newest published flow, so a collector that attaches before any user arrives waits on the
 * null start value and then follows each replacement.
 */
package dev.quatavel.heal.features.pharmacy.listing.tab.delivered

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.quatavel.heal.domain.pharmacy.model.Pharmacy
import app.error2.ErrorMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import dev.quatavel.heal.data.pharmacy.entity.PharmacyRequest
import app.dashboard.ProfileSource
import repository.PharmacyRepository

@HiltViewModel
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class DeliveredPharmacyViewModel @Inject constructor(
    private val exception: ErrorMapper,
    private val pharmacyRepository: PharmacyRepository,
    private val dataDelegate: ProfileSource
) : ViewModel(),
    ProfileSource by dataDelegate {

    // The tab may collect before the user is known: it follows whichever flow was set last.
    private val latestFlow = MutableStateFlow<Flow<PagingData<Pharmacy>>?>(null)
    /**
     * The setter is the only writer of latestFlow, so assigning here is what moves collectors of
     * pharmacies to the new flow; the empty initial value is never published.
     */
    var cachedDeliveredPharmaciesDataFlow: Flow<PagingData<Pharmacy>> = flow { }
        set(value) {
            field = value
            latestFlow.value = value
        }

    /** The delivered orders as the tab collects them, and the mapper its error toast reads. */
    val pharmacies: Flow<PagingData<Pharmacy>> get() = latestFlow.filterNotNull().flatMapLatest { it }
    val exceptionHandler: ErrorMapper get() = exception

    init {
        viewModelScope.launch {
            user.collect { user ->
                cachedDeliveredPharmaciesDataFlow = pharmacyRepository.getPharmacies(
                    PharmacyRequest(
                        patientId = user.patientId,
                        from = null,
                        to = null,
                        type = "DELIVERY",
                        status = "ALL"
                    )
                ).cachedIn(viewModelScope)
            }
        }
    }

    fun swipeReload() {
        // Each call starts a further collection of user, and every emission it sees rebuilds and
        // republishes the flow exactly as init does.
        viewModelScope.launch {
            user.collect { user ->
                cachedDeliveredPharmaciesDataFlow = pharmacyRepository.getPharmacies(
                    PharmacyRequest(
                        patientId = user.patientId,
                        from = null,
                        to = null,
                        type = "DELIVERY",
                        status = "ALL"
                    )
                ).cachedIn(viewModelScope)
            }
        }
    }
}
