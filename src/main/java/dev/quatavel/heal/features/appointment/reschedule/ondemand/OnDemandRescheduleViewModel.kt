/*
 * Drives the on-demand reschedule screen with three independent jobs, all launched in
 * viewModelScope so they are cancelled when the ViewModel is cleared. On creation it reads a
 * stored "dialog already shown" flag into LiveData. On request it loads time slots into a state
 * flow, from which error messages are also derived. It submits an edited appointment and reports
 * the outcome only through the caller's callbacks, not through any state held here.
 */
package dev.quatavel.heal.features.appointment.reschedule.ondemand

import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appointment.OnDemandTimeSlot
import appointment.UpdateAppointment
import dev.quatavel.heal.domain.config.SetSpShowedDialogFlag
import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultUiData
import dev.quatavel.heal.features.appointment.listing.AppointmentUiData
import app.error2.ErrorMapper
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import timber.log.Timber
import app.result2.LanguageState
import settings.UserFlagUseCase
import app.appointment.params.AppointmentUseCase
import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.helper.formatTime
import util.ObjectUtils

class OnDemandRescheduleViewModel(
    private val isShowedDialogUseCase: UserFlagUseCase,
    private val setShowedDialogUseCase: SetSpShowedDialogFlag,
    private val getTimeSlotsUseCase: AppointmentUseCase,
    private val updateAppointmentUseCase: AppointmentUseCase,
    private val exceptionToStringMapper: ErrorMapper,
) : ViewModel() {

    /**
     * Holds null until the stored flag has been read, and again after onCleared, so observers can
     * tell "not loaded yet" apart from false.
     */
    var showedDialogState = MutableLiveData<Boolean?>()

    private val _timeSlotsState = util.createStateFlow<OnDemandTimeSlot>()
    val timeSlotsFlow = _timeSlotsState.asStateFlow()

    /** The message of each failed time slot load, for the screen to show. */
    val errorMessage = timeSlotsFlow.mapNotNull { (it as? LanguageState.Error)?.message }

    init {
        // Set before the read is launched, so observers see the unknown state first and then the
        // loaded value.
        showedDialogState.value = null
        viewModelScope.launch {
            val showed = isShowedDialogUseCase.execute(Unit) as Boolean?
            showedDialogState.value = showed
        }
    }

    public override fun onCleared() {
        showedDialogState.value = null
    }

    /**
     * Each call starts a new load, and whichever load finishes last decides the state. Any failure
     * is stored as an Error state carrying the mapped text, which errorMessage then re-emits.
     */
    fun getTimeSlots() {
        viewModelScope.launch {
            try {
                val timeSlot = getTimeSlotsUseCase.execute(Unit) as OnDemandTimeSlot
                _timeSlotsState.value = LanguageState.LanguageList(timeSlot)
            } catch (ex: Throwable) {
                _timeSlotsState.value = LanguageState.Error(
                    exceptionToStringMapper.map(ex)
                )
            }
        }
    }

    /**
     * Only persists the flag; showedDialogState is not updated, so it keeps the value read at
     * creation.
     */
    fun setShowedDialog(shown: Boolean) {
        viewModelScope.launch {
            setShowedDialogUseCase.execute(shown)
        }
    }

    /**
     * Times and date are reformatted and a null reason becomes an empty string before the request
     * is built. The result is mapped to screen data with problem always empty. Both callbacks run
     * inside the launched coroutine. An Exception thrown by onSuccess is also caught, so onError
     * can follow a success call.
     */
    fun updateAppointment(
        appointmentData: AppointmentUiData,
        onSuccess: (AppointmentResultUiData) -> Unit,
        onError: (String) -> Unit,
    ) {
        viewModelScope.launch {
            try {
                val date = appointmentData.appointmentDate.formatDate()
                val fromTime = appointmentData.appointmentFromTime.formatTime()
                val toTime = appointmentData.appointmentToTime.formatTime()
                val reasonForVisit = appointmentData.reasonForVisit.orEmpty()
                val updateAppointment = UpdateAppointment(
                    appointmentId = appointmentData.appointmentId,
                    norneVia = appointmentData.norneVia,
                    emrSpecialityId = appointmentData.emrSpecialityId,
                    appointmentDate = date,
                    patientId = appointmentData.patientId,
                    appointmentFromTime = fromTime,
                    appointmentToTime = toTime,
                    appointmentType = appointmentData.appointmentType,
                    reasonForVisit = reasonForVisit,
                    attachments = appointmentData.attachments,
                    facilityId = appointmentData.facilityId,
                    interval = appointmentData.interval,
                    emrFacilityId = appointmentData.emrFacilityId,
                    packageServiceId = appointmentData.packageServiceId,
                    packageId = appointmentData.packageId,
                    couponCode = appointmentData.couponCode
                )
                // A result of any other type throws at this cast and is routed to onError like a
                // failed request.
                val result = updateAppointmentUseCase.execute(updateAppointment) as appointment.UpdatedResultAppointment
                onSuccess(
                    AppointmentResultUiData(
                        appointId = result.appointmentId,
                        appointDate = result.appointmentDate,
                        appointFromTime = result.appointmentFromTime,
                        appointToTime = result.appointmentToTime,
                        appointType = result.appointmentType,
                        doctorId = result.doctorId,
                        doctorName = result.doctorName,
                        doctorAvatar = result.doctorAvatar,
                        doctorExp = result.doctorExperience,
                        doctorLang = result.doctorLanguage,
                        specialityId = result.emrSpecialityId,
                        specialityName = result.specialityName,
                        description = result.reasonForVisit,
                        problem = "",
                        attachments = result.attachments
                    )
                )
            } catch (ex: Exception) {
                // The error text is delivered to the caller before the exception is logged.
                onError(exceptionToStringMapper.map(ex))
                Timber.e(ex)
            }
        }
    }
}
