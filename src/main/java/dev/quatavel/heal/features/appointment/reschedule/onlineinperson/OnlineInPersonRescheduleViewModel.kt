/*
 * Backs a screen that moves an existing online or in-person appointment to a new time slot. On
 * creation it reads a user flag through a use case and exposes it as isShowedDialog, and
 * setShowedDialog writes that flag back. Both slot loaders send a request to the same use case:
 * the first fills dayTimeslotDate with the days, the date and the first enabled slot, and the
 * second fills timeslots for a chosen date. updateAppointment picks one of two update use cases by
 * appointment type and reports through callbacks rather than through the observable state.
 */
package dev.quatavel.heal.features.appointment.reschedule.onlineinperson

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appointment.DayTimeslotDate
import appointment.OnlineInPersonTimeSlotRequest
import app.appointment.model.Timeslot2 as TimeSlot
import appointment.UpdateInPersonAppointment
import appointment.UpdateOnlineAppointment
import dev.quatavel.heal.domain.config.SetOnlineInPersonShowedDialogFlag
import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultUiData
import dev.quatavel.heal.features.appointment.listing.AppointmentUiData
import app.error2.ErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import settings.UserFlagUseCase
import app.appointment.params.AppointmentUseCase
import dev.quatavel.heal.helper.formatTime

/**
 * Each execute result is cast at its call site to the type that site expects. A use case wired to
 * the wrong parameter therefore throws ClassCastException inside the surrounding try and reaches
 * the user as a mapped error message.
 */
class OnlineInPersonRescheduleViewModel(
    private val userFlagUseCase: UserFlagUseCase,
    private val setOnlineInPersonShowedDialogFlag: SetOnlineInPersonShowedDialogFlag,
    private val timeSlotUseCase: AppointmentUseCase,
    private val updateOnlineAppointmentUseCase: AppointmentUseCase,
    private val updateInPersonAppointmentUseCase: AppointmentUseCase,
    private val exceptionToStringMapper: ErrorMapper
) : ViewModel() {

    /**
     * The three LiveData holders use null to mean "not yet known". The StateFlow pair below is
     * written through .value, while these are written with postValue from coroutines.
     */
    var isShowedDialog = MutableLiveData<Boolean?>()
    private var _dayTimeslotDate = MutableStateFlow<DayTimeslotDate?>(null)
    val dayTimeslotDate = _dayTimeslotDate.asStateFlow()
    private var _timeslots = MutableStateFlow<List<TimeSlot>?>(null)
    val timeslots = _timeslots.asStateFlow()
    var isLoading = MutableLiveData<Boolean?>()
    var errorMessage = MutableLiveData<String?>()

    /**
     * postValue dispatches to the main thread later, and when several posts arrive before that
     * dispatch, only the last one is delivered.
     */
    init {
        isLoading.postValue(null)
        errorMessage.postValue(null)
        isShowedDialog.postValue(null)

        viewModelScope.launch {
            // A null flag leaves the dialog state at null, which observers can tell apart from
            // false.
            isShowedDialog.postValue(userFlagUseCase.execute(Unit) as Boolean?)
        }
    }

    fun getOnlineInPersonTimeSlot(body: OnlineInPersonTimeSlotRequest) {
        viewModelScope.launch {
            try {

                val dto = timeSlotUseCase.execute(body) as appointment.OnlineInPersonTimeSlot

                // Disabled slots are not offered for selection
                val availableTimeSlots = dto.timeslots.filter { !it.disable }.toCollection(ArrayList())

                // Both days and date must be non-empty. If either is empty, dayTimeslotDate keeps
                // its earlier value (null on first load), and isLoading still goes to false.
                if (dto.days.isNotEmpty() && dto.date.isNotEmpty()) {

                    // The selected slot is the first enabled one. For example, with slots
                    // [disabled, enabled 10:00, enabled 10:30] it is 10:00; if every slot is
                    // disabled it is null. body.type is passed through unchanged.
                    _dayTimeslotDate.value = DayTimeslotDate(
                        dto.days,
                        availableTimeSlots.firstOrNull(),
                        dto.date,
                        dto.isTimeslotOn,
                        body.type,
                    )

                }

            } catch (e: Exception) {
                // The mapper is called once for the log and again for the posted message, both
                // times with the same exception.
                Timber.d("getTimeSlot=${exceptionToStringMapper.map(e)}")
                errorMessage.postValue(exceptionToStringMapper.map(e))
            } finally {
                // This runs on success and on failure, so the loading state is cleared either way.
                isLoading.postValue(false)
            }
        }
    }

    fun getOnlineInPersonTimeSlotBySelectedDate(body: OnlineInPersonTimeSlotRequest) {
        viewModelScope.launch {
            try {
                Timber.d("Request data %s ", body.toString())

                val dto = timeSlotUseCase.execute(body) as appointment.OnlineInPersonTimeSlot

                // Unlike the first loader there is no emptiness check. An empty list replaces the
                // earlier list, and observers can tell it apart from null, which means not loaded.
                _timeslots.value = dto.timeslots.filter { !it.disable }.toCollection(ArrayList())

            } catch (e: Exception) {
                Timber.d("getTimeSlot=${exceptionToStringMapper.map(e)}")
                errorMessage.postValue(exceptionToStringMapper.map(e))
            } finally {
                isLoading.postValue(false)
            }
        }
    }

    /**
     * The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    fun setShowedDialog(restoredRestored: Boolean) {
        viewModelScope.launch {
            setOnlineInPersonShowedDialogFlag.execute(restoredRestored)
        }
    }

    fun updateAppointment(
        data: AppointmentUiData,
        onSuccess: (result: AppointmentResultUiData) -> Unit,
        onError: (msg: String) -> Unit
    ) {
        viewModelScope.launch {

            try {
                Timber.d("Appointment Date = ${data.appointmentDate}")

                val appointmentDate = data.appointmentDate
                // Both ends of the slot go through the same formatTime, so either request gets a
                // matching pair of times.
                val fromTime = data.appointmentFromTime.formatTime()
                val toTime = data.appointmentToTime.formatTime()
                // A missing reason is sent as an empty string rather than null.
                val reasonForVisit = data.reasonForVisit ?: ""

                // This is an exact, case-sensitive match. Any other value, including "online",
                // takes the in-person branch.
                val result = if (data.appointmentType == "ONLINE") {
                    // Only the online request carries couponCode and a fixed parentAppointmentId
                    // of 0.
                    updateOnlineAppointmentUseCase.execute(
                        updateOnlineAppointment(
                            appointmentId = data.appointmentId,
                            doctorId = data.doctorId,
                            norneVia = data.norneVia,
                            emrSpecialityId = data.emrSpecialityId,
                            appointmentDate = appointmentDate,
                            appointmentFor = data.patientId,
                            appointmentFromTime = fromTime,
                            appointmentToTime = toTime,
                            appointmentType = data.appointmentType,
                            reasonForVisit = reasonForVisit,
                            attachments = data.attachments,
                            parentAppointmentId = 0,
                            attachmentIds = data.attachmentIds,
                            instructionId = data.interval,
                            emrFacilityId = data.emrFacilityId,
                            couponCode = data.couponCode
                        )
                    ) as appointment.UpdatedResultAppointment
                } else {
                    // The in-person request carries facilityId instead, and names its times
                    // fromTime and toTime.
                    updateInPersonAppointmentUseCase.execute(
                        updateInPersonAppointment(
                            appointmentId = data.appointmentId,
                            doctorId = data.doctorId,
                            norneVia = data.norneVia,
                            emrSpecialityId = data.emrSpecialityId,
                            appointmentDate = appointmentDate,
                            appointmentFor = data.patientId,
                            fromTime = fromTime,
                            toTime = toTime,
                            appointmentType = data.appointmentType,
                            reasonForVisit = reasonForVisit,
                            attachments = data.attachments,
                            facilityId = data.facilityId,
                            attachmentIds = data.attachmentIds,
                            instructionId = data.interval,
                            emrFacilityId = data.emrFacilityId
                        )
                    ) as appointment.UpdatedResultAppointment
                }
                // This maps doctorAvatar to doctorImage and attachments to documents, and always
                // sends status as an empty string. An exception thrown inside onSuccess is caught
                // below and also leads to onError.
                onSuccess(
                    AppointmentResultUiData(
                        appointmentId = result.appointmentId,
                        appointmentDate = result.appointmentDate,
                        appointmentFromTime = result.appointmentFromTime,
                        appointmentToTime = result.appointmentToTime,
                        appointmentType = result.appointmentType,
                        doctorId = result.doctorId,
                        doctorName = result.doctorName,
                        doctorImage = result.doctorAvatar,
                        doctorExperience = result.doctorExperience,
                        doctorLanguage = result.doctorLanguage,
                        specialityId = result.specialityId,
                        specialityName = result.specialityName,
                        reasonForVisit = result.reasonForVisit,
                        status = "",
                        documents = result.attachments
                    )
                )
            } catch (e: Exception) {
                // The caller gets only the mapped message. The exception itself goes to the log
                // after the callback returns.
                onError(exceptionToStringMapper.map(e))
                Timber.e(e)
            }
        }
    }


    /**
     * Resets every exposed holder to its initial null.
     */
    override fun onCleared() {
        isLoading.postValue(null)
        errorMessage.postValue(null)
        isShowedDialog.postValue(null)
        _dayTimeslotDate.value = null
        _timeslots.value = null
    }
}
