/*
 * Loads investigations through a use case on the view model's coroutine scope and publishes the
 * outcome through three LiveData fields: the list on success, a mapped message on failure, and a
 * loading flag that is set to false either way. Every field starts as null and is set back to null
 * when the view model is cleared.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.investigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import medicalrecordusecase.MedicalRecordUseCase
import app.error2.ErrorMapper
import kotlinx.coroutines.launch
import app.medical.Investigation
import app.medical.InvestigationQuery

class InvestigationViewModel(
    private val useCase: MedicalRecordUseCase<List<Investigation>>,
    private val exception: ErrorMapper
) : ViewModel() {

    val investigations = MutableLiveData<List<Investigation>>()
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()

    init {
        investigations.value = null
        loading.value = null
        errorMessage.value = null
    }

    /**
     * The work runs on viewModelScope, and the finally block sets loading to false after both
     * success and failure.
     */
    fun getInvestigation(request: InvestigationQuery) {
        viewModelScope.launch {
            try {
                val response = useCase.execute(request)
                investigations.value = response
            } catch (e: Exception) {
                // Any exception becomes a message through the ErrorMapper, and investigations
                // keeps its previous value.
                errorMessage.value = exception.map(e)
            } finally {
                loading.value = false
            }
        }
    }

    /** Drops a shown error, so that coming back to the tab does not show it again. */
    fun reset() {
        errorMessage.value = null
    }

    fun endLoading() {
        loading.value = false
    }

    override fun onCleared() {
        investigations.value = null
        loading.value = null
        errorMessage.value = null
    }
}
