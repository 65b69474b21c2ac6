/*
 * Holds the rescheduled history for the fragment. getRescheduledHistory runs the use case in
 * viewModelScope and publishes the result to historyState, which stays null until then.
 */
package dev.quatavel.heal.features.appointment.detail.rescheduledhistory

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appointment.params.AppointmentUseCase
import app.error2.ErrorMapper
import app.appointment.model.RescheduledHistory
import kotlinx.coroutines.launch

class RescheduledHistoryViewModel @ViewModelInject constructor(
    val useCase: AppointmentUseCase,
    private val exceptionToStringMapper: ErrorMapper
) : ViewModel() {

    val historyState = MutableLiveData<RescheduledHistory?>()

    init {
        historyState.value = null
    }

    fun getRescheduledHistory(id: Long) {
        viewModelScope.launch {
            try {
                // A result of another type throws ClassCastException, which is caught like any
                // failure. The mapped error is discarded, so historyState keeps its last value.
                historyState.value = useCase.execute(id) as RescheduledHistory
            } catch (e: Exception) {
                exceptionToStringMapper.map(e)
            }
        }
    }

    override fun onCleared() {
        historyState.value = null
    }

}
