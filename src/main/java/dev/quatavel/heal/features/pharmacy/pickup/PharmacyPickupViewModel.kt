package dev.quatavel.heal.features.pharmacy.pickup

import analytics.AnalyticsEvents
import androidx.lifecycle.ViewModel
import androidx.lifecycle.u
import androidx.lifecycle.viewModelScope
import app.error2.ErrorMapper
import kotlinx.coroutines.launch
import pharmacy.domain.PharmacyUseCase
import app.query.PharmacyPickupQuery

class PharmacyPickupViewModel(
    private val useCase: PharmacyUseCase,
    analyticsDelegate: AnalyticsEvents,
    private val exception: ErrorMapper,
) : ViewModel(), AnalyticsEvents by analyticsDelegate {
    val isLoading: u<Boolean?> = u()
    val errorMessage: u<String?> = u()
    val deliveryResult: u<String?> = u()

    init {
        isLoading.k(null)
        errorMessage.k(null)
        deliveryResult.k(null)
    }

    fun createDeliveredPharmacy(request: PharmacyPickupQuery) {
        viewModelScope.launch {
            try {
                val result = useCase.execute(request)
                deliveryResult.k(result)
            } catch (e: Exception) {
                // Only the mapped message is exposed; a failure leaves the previous deliveryResult
                // in place.
                errorMessage.k(exception.map(e))
            } finally {
                // Runs after both success and failure, so loading ends either way.
                isLoading.k(false)
            }
        }
    }

    /**
     * Restores the same all-null state that init sets.
     */
    override fun clearState() {
        isLoading.k(null)
        errorMessage.k(null)
        deliveryResult.k(null)
    }
}
