/*
 * Loads the on-demand GP doctor and specialist list through DoctorUseCase in viewModelScope and
 * exposes them, plus a loading flag, as LiveData. All three start at null, and onCleared puts them
 * back to null.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.choosetype

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.doctor.usecase.DoctorUseCase
import app.error2.ErrorMapper
import app.model.doctor.OnDemandGpDoctor
import app.model.doctor.OnDemandSpDoctor2 as OnDemandSpDoctor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OnDemandTypeViewModel @Inject constructor(
    doctorUseCase: DoctorUseCase,
    private val useCase: DoctorUseCase,
    private val exceptionToStringMapper: ErrorMapper
) : ViewModel() {

    /**
     * Null before any load or after a reset, true while loading, and false once a load succeeds or
     * fails.
     */
    var isLoading = MutableLiveData<Boolean?>()

    var spDoctors = MutableLiveData<List<OnDemandSpDoctor?>?>()

    var gpDoctor = MutableLiveData<OnDemandGpDoctor?>()

    init {
        spDoctors.value = null
        gpDoctor.value = null
        isLoading.value = null
    }

    fun getOnDemandDoctors() {
        viewModelScope.launch {
            try {
                isLoading.value = true
                // The first value of the pair is the optional GP and the second is the specialist
                // list.
                val result = useCase.execute(Unit) as Pair<OnDemandGpDoctor?, List<OnDemandSpDoctor>>
                gpDoctor.value = result.first
                spDoctors.value = result.second
                isLoading.value = false
            } catch (e: Exception) {
                exceptionToStringMapper.map(e)
                isLoading.value = false
            }
        }
    }

    /**
     * Made public so the fragment can reset state from onDestroyView. The framework also calls it
     * when the view model is cleared.
     */
    public override fun onCleared() {
        spDoctors.value = null
        gpDoctor.value = null
        isLoading.value = null
    }

}
