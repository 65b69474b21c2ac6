package dev.quatavel.heal.features.appointment.create.ondemand

import analytics.AnalyticsEvents
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appointment.params.AppointmentUseCase
import app.error2.ErrorMapper
import app.result2.LanguageState
import appointment.OnDemandTimeSlot
import dev.quatavel.heal.domain.config.AcceptSpTermsAndConditions
import dev.quatavel.heal.domain.config.SetSpShowedDialogFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import settings.UserFlagUseCase
import util.createStateFlow

class OnDemandViewModel @Inject constructor(
    conditions: AcceptSpTermsAndConditions,
    private val showedDialogUseCase: UserFlagUseCase,
    private val setSpShowedDialogFlag: SetSpShowedDialogFlag,
    private val timeSlotsUseCase: AppointmentUseCase,
    private val exceptionToStringMapper: ErrorMapper,
    private val analyticsDelegate: AnalyticsEvents,
) : ViewModel(),
    AnalyticsEvents by analyticsDelegate {
    /**
     * Null means the stored flag has not been read yet.
     */
    var showedDialog = MutableLiveData<Boolean?>()


    private val _timeSlots: MutableStateFlow<LanguageState<OnDemandTimeSlot>> =
        createStateFlow()
    val timeSlots = _timeSlots.asStateFlow()

    init {
        showedDialog.value = null

        viewModelScope.launch {
            // viewModelScope runs on the main thread, so value can be set directly.
            showedDialog.value = showedDialogUseCase.execute(Unit) as Boolean?
        }
    }

    override fun onCleared() {

        showedDialog.value = null
    }

    fun getTimeSlots() {

        viewModelScope.launch {
            // Each call starts its own coroutine; with overlapping calls, whichever finishes last
            // sets the state.
            runCatching {
                val result = timeSlotsUseCase.execute(Unit)
                _timeSlots.value= LanguageState.LanguageList(result as OnDemandTimeSlot)
            }.onFailure {

                // Errors become a state value instead of being rethrown.
                _timeSlots.value = LanguageState.Error(exceptionToStringMapper.map(it))
            }
        }
    }
    /**
     * Only persists the flag; showedDialog keeps the value read at init.
     */
    fun setShowedDialog(value: Boolean) {
        viewModelScope.launch {
            setSpShowedDialogFlag.execute(value)
        }
    }
}
