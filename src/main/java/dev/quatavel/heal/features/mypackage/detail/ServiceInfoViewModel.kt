/*
 * Loads the hospitals for a package service and exposes them, or a mapped error text, as LiveData.
 * getAvailableHospitals runs the use case in viewModelScope and sets one of the two values. Both
 * start as null and are reset to null when cleared.
 */
package dev.quatavel.heal.features.mypackage.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error2.ErrorMapper
import hospital.Hospital
import javax.inject.Inject
import kotlinx.coroutines.launch
import belmedex.usecase.BelmeDexUseCase

@HiltViewModel
class ServiceInfoViewModel @Inject constructor(
    private val useCase: BelmeDexUseCase,
    private val exception: ErrorMapper,
) : ViewModel() {

    var hospitals = MutableLiveData<List<Hospital>?>()

    var errorMessage = MutableLiveData<String?>()

    init {
        hospitals.value = null
        errorMessage.value = null
    }

    override fun onCleared() {
        hospitals.value = null
        errorMessage.value = null
    }

    fun getAvailableHospitals(packageServiceId: Long) {
        viewModelScope.launch {
            try {
                // A result that is not a List throws ClassCastException here, which the catch
                // below turns into an error message like any other failure.
                val data = useCase.execute(packageServiceId) as List<Hospital>
                // viewModelScope runs on the main dispatcher, so setting value directly is
                // allowed.
                hospitals.value = data
            } catch (e: Throwable) {
                errorMessage.value = exception.map(e)
            }
        }
    }
}
