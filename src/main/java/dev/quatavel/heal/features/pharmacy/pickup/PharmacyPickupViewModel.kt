/*
 * Runs a pharmacy pickup request and exposes its state through three LiveData fields: a coroutine
 * in viewModelScope runs the use case, and the outcome goes to either the result field or the
 * error field. Analytics calls go to the injected delegate.
 */
package dev.quatavel.heal.features.pharmacy.pickup

import analytics.AnalyticsEvents
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.error2.ErrorMapper
import kotlinx.coroutines.launch
import pharmacy.domain.PharmacyUseCase
import app.query.PharmacyPickupQuery

class PharmacyPickupViewModel(
    private val useCase: PharmacyUseCase<String>,
    analyticsDelegate: AnalyticsEvents,
    private val exception: ErrorMapper,
) : ViewModel(), AnalyticsEvents by analyticsDelegate {
    /**
     * Null means no request has run yet, true means one is running, and false means it has ended.
     */
    val isLoading: MutableLiveData<Boolean?> = MutableLiveData()
    val errorMessage: MutableLiveData<String?> = MutableLiveData()
    val deliveryResult: MutableLiveData<String?> = MutableLiveData()

    init {
        isLoading.setValue(null)
        errorMessage.setValue(null)
        deliveryResult.setValue(null)
    }

    /**
     * This method never sets loading to true, so a direct call only moves it to false. The finally
     * step clears it after success and failure alike.
     */
    fun createDeliveredPharmacy(request: PharmacyPickupQuery) {
        viewModelScope.launch {
            try {
                val result = useCase.execute(request)
                // setValue is allowed here because viewModelScope runs on the main thread.
                deliveryResult.setValue(result)
            } catch (e: Exception) {
                errorMessage.setValue(exception.map(e))
            } finally {
                isLoading.setValue(false)
            }
        }
    }

    /**
     * Places the pickup order of the prescription [pharmacyId] at [facilityId], sent by id alone;
     * loading shows until it ends.
     */
    fun deliveryRequest(facilityId: Long, pharmacyId: Long) {
        isLoading.setValue(true)
        createDeliveredPharmacy(PharmacyPickupQuery(pharmacyId.toString(), facilityId, ""))
    }

    /**
     * Resets every field to null, the same state that init sets.
     */
    override fun onCleared() {
        isLoading.setValue(null)
        errorMessage.setValue(null)
        deliveryResult.setValue(null)
    }
}
