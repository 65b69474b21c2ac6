package dev.quatavel.heal.features.appointment.create.ondemand

import analytics.AnalyticsEvents
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appointment.params.AppointmentUseCase
import app.error2.ErrorMapper
import app.result2.LanguageState
import appointment.OnDemandTimeSlot
import appointment.TimeSlot
import dev.quatavel.heal.domain.appointment.model.Attachment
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

    /**
     * The filled-in booking form as the payment step takes it. Set by createAppointment; the screen
     * sets it back to null once it has handed the form on.
     */
    val appointmentResult = MutableLiveData<OnDemandAppointmentUiData?>()

    /** Nothing runs while the form is paused: the loaded time slots stay as they are. */
    fun onViewPaused() {}

    /**
     * Puts the form together for the payment step: the chosen slot of the loaded day, the patient,
     * symptoms, reason and the attachments' files. Without a chosen slot there is nothing to book.
     * Ids of uploaded attachments that were removed travel as attachmentIds.
     */
    fun createAppointment(
        patientId: String,
        timeSlot: TimeSlot?,
        reason: String,
        norneVia: String,
        appointmentType: String,
        attachments: List<Attachment>,
        deletedAttachmentIds: List<Long>
    ) {
        val slot = timeSlot ?: return
        val day = (timeSlots.value as? LanguageState.LanguageList)?.items ?: return
        val times = slot.time.split("-").map { it.trim() }
        appointmentResult.value = OnDemandAppointmentUiData(
            patientName = "",
            patientId = patientId,
            norneVia = norneVia,
            emrSpecialityId = "",
            time = slot.time,
            fromTime = times.first(),
            toTime = times.last(),
            type = appointmentType,
            reasonForVisit = reason,
            appointmentDate = day.date,
            attachments = attachments.mapNotNull { it.filePath ?: it.image as? String },
            interval = slot.interval,
            emrFacilityId = slot.emrFacilityId,
            attachmentIds = deletedAttachmentIds
        )
    }
}
