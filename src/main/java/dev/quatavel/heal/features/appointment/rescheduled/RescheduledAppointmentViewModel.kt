/*
 * Loads one appointment's details and exposes them as observable state. A call to
 * getAppointmentDetail either writes the detail into appointmentDetail or writes a mapped message
 * into errorMessage. The detail is reset to null at construction and again when the ViewModel is
 * cleared.
 */
package dev.quatavel.heal.features.appointment.rescheduled

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appointment.AppointmentDetail
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import app.appointment.params.AppointmentUseCase

class RescheduledAppointmentViewModel(
    private val getAppointmentDetailUseCase: AppointmentUseCase,
    private val exceptionToStringMapper: ErrorMapper
) : ViewModel() {

    var appointmentDetail = MutableLiveData<AppointmentDetail?>()
        private set
    val errorMessage = MutableLiveData<String>()

    override fun onCleared() {
        appointmentDetail.value = null
    }

    init {
        appointmentDetail.value = null
    }

    fun getAppointmentDetail(appointmentId: Long) {
        viewModelScope.launch {
            try {

                val result = getAppointmentDetailUseCase.execute(appointmentId)

                // Setting value directly works here because viewModelScope runs on the main
                // thread. A result of another type fails the cast and is reported through
                // errorMessage.
                appointmentDetail.value = result as AppointmentDetail?

            } catch (ex: Exception) {
                errorMessage.value = exceptionToStringMapper.map(ex)
            }
        }
    }
}
