/*
 * Holds the state of the pharmacy main screen: a medicine list loaded per appointment, that
 * appointment's detail, and a stored flag for whether a dialog was shown. Each load runs in
 * viewModelScope and writes its result into a LiveData holder or, for the detail, a StateFlow.
 * Medicine loads toggle a loading or refreshing holder around the call and map failures into
 * errorMessage. Every holder starts as null and is set back to null in onCleared.
 */
package dev.quatavel.heal.features.pharmacy.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appointment.AppointmentDetail
import app.appointment.params.AppointmentUseCase
import dev.quatavel.heal.domain.pharmacy.model.MedicineInfo
import dev.quatavel.heal.domain.pharmacy.usecase.SetPharmacyShowedDialogFlag
import app.error2.ErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import pharmacy.domain.PharmacyUseCase
import settings.UserFlagUseCase

class PharmacyMainViewModel(
    private val medicineListUseCase: PharmacyUseCase<MedicineInfo>,
    private val showedDialogFlagUseCase: UserFlagUseCase,
    private val setShowedDialogFlagUseCase: SetPharmacyShowedDialogFlag,
    private val appointmentDetailUseCase: AppointmentUseCase,
    private val exceptionToStringMapper: ErrorMapper,
) : ViewModel() {

    /**
     * Null until the first successful getMedicineList; a failed load keeps the previous value.
     */
    val medicineInfo = MutableLiveData<MedicineInfo?>()
    private val _appointmentDetailFlow = MutableStateFlow<AppointmentDetail?>(null)
    val appointmentDetailFlow: StateFlow<AppointmentDetail?> = _appointmentDetailFlow.asStateFlow()

    val loading = MutableLiveData<Boolean?>()
    val errorMessage = MutableLiveData<String?>()
    val refreshing = MutableLiveData<Boolean?>()
    val showedDialog = MutableLiveData<Boolean?>()

    init {
        medicineInfo.value = null
        loading.value = null
        errorMessage.value = null
        refreshing.value = null
        showedDialog.value = null
        _appointmentDetailFlow.value = null
        // Reads the stored flag once on creation, so observers see null in showedDialog until this
        // call completes.
        viewModelScope.launch {
            showedDialog.value = showedDialogFlagUseCase.execute(Unit) as Boolean?
        }
    }

    fun getMedicineList(appointmentId: String, isRefresh: Boolean) {
        // isRefresh picks which progress holder is toggled; a refresh passes true, so refreshing
        // goes true then false while loading stays untouched.
        if (isRefresh) {
            refreshing.value = true
        } else {
            loading.value = true
        }
        viewModelScope.launch {
            try {
                medicineInfo.value = medicineListUseCase.execute(appointmentId)
            } catch (e: Exception) {
                errorMessage.value = exceptionToStringMapper.map(e)
            } finally {
                if (isRefresh) {
                    refreshing.value = false
                } else {
                    loading.value = false
                }
            }
        }
    }

    fun setShowedDialog(value: Boolean) {
        viewModelScope.launch {
            // Only stores the flag; showedDialog is not updated here.
            setShowedDialogFlagUseCase.execute(value)
        }
    }

    fun getAppointmentDetail(appointmentId: Long) {
        viewModelScope.launch {
            try {
                _appointmentDetailFlow.value = appointmentDetailUseCase.execute(appointmentId) as AppointmentDetail?
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    public override fun onCleared() {
        medicineInfo.value = null
        loading.value = null
        errorMessage.value = null
        refreshing.value = null
        showedDialog.value = null
        _appointmentDetailFlow.value = null
    }
}
