/*
 * Loads health problem data through the use case in viewModelScope and publishes it in
 * healthProblems. That value starts as null and onCleared resets it to null. Failures are mapped
 * to a string and logged.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.nornevia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import timber.log.Timber
import app.appointment.model.Symptom2 as Symptom
import app.appointment.params.AppointmentUseCase

@HiltViewModel
class NorneViaViewModel @Inject constructor(
    val useCase: AppointmentUseCase,
    val exceptionToStringMapper: ErrorMapper
) : ViewModel() {

    val healthProblems = MutableLiveData<Symptom?>()

    init {
        healthProblems.value = null
    }

    fun getHealthProblems() = viewModelScope.launch {
        try {
            // A failed call and a result that is not a Symptom both end in the catch, which leaves
            // the previous value unchanged.
            healthProblems.value = useCase.execute(Unit) as Symptom
        } catch (e: Exception) {
            Timber.e(exceptionToStringMapper.map(e))
        }
    }

    public override fun onCleared() {
        healthProblems.value = null
    }
}
