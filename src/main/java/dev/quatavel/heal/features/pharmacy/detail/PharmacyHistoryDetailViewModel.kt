/*
 * Loads one pharmacy order and exposes the result through three LiveData values: the order, a
 * loading flag, and an error message. getPharmacyHistoryDetail raises the loading flag, runs the
 * use case in viewModelScope, and then publishes either the order or a mapped error message. The
 * loading flag is cleared in both cases.
 */
package dev.quatavel.heal.features.pharmacy.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.quatavel.heal.domain.pharmacy.model.Pharmacy
import app.error2.ErrorMapper
import javax.inject.Inject
import kotlinx.coroutines.launch
import pharmacy.domain.PharmacyUseCase

@HiltViewModel
class PharmacyHistoryDetailViewModel @Inject constructor(
    private val exception: ErrorMapper,
    private val useCase: PharmacyUseCase<Pharmacy>
) : ViewModel() {
    /**
     * All three values start as null, meaning nothing has been loaded, failed, or started yet.
     */
    var pharmacy = MutableLiveData<Pharmacy?>()
    var loading = MutableLiveData<Boolean?>()
    var error = MutableLiveData<String?>()

    init {
        loading.value = null
        error.value = null
        pharmacy.value = null
    }

    fun getPharmacyHistoryDetail(appointmentId: String) {
        loading.value = true
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main thread, so the values can be set directly after
                // the suspend call.
                pharmacy.value = useCase.execute(appointmentId)
            } catch (e: Exception) {
                error.value = exception.map(e)
            } finally {
                // Because this runs in finally, loading drops to false on success and on failure
                // alike.
                loading.value = false
            }
        }
    }

    override fun onCleared() {
        // This resets every value to null, which the fragment's observers treat as nothing to
        // show.
        loading.value = null
        error.value = null
        pharmacy.value = null
    }
}
