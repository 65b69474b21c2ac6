/*
 * Backs the online or in-person appointment booking screen: it loads a doctor's details, a
 * timeslot label and the available days and slots, and exposes them as LiveData and
 * StateFlow/SharedFlow for the UI. Each loader launches in viewModelScope, casts the use case's
 * untyped result, writes the matching state, and on any exception maps it to text in errorMessage.
 * Loaders with a finally block set loading to false, whether they succeed or fail. clearState
 * resets the shared state between bookings, while the booking inputs (patient, attachments, type,
 * chosen slot) are kept in plain vars and flows further down.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import analytics.AnalyticsEvents
import events.AppointmentBooking
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appointment.params.AppointmentUseCase
import app.doctor.usecase.DoctorUseCase
import app.error2.ErrorMapper
import timber.log.Timber
import appointment.DayTimeslotDate
import appointment.OnlineInPersonTimeSlotRequest
import appointment.TimeSlotData
import dev.quatavel.heal.domain.config.SetOnlineInPersonShowedDialogFlag
import dev.quatavel.heal.domain.doctor.model.DoctorDetail
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import settings.UserFlagUseCase

/**
 * Analytics calls such as trackAppointmentBooking are forwarded to analyticsDelegate through
 * interface delegation, so this class only calls them.
 */
class OnlineAppointmentViewModel(
    private val showedDialogUseCase: UserFlagUseCase,
    private val setOnlineInPersonShowedDialogFlag: SetOnlineInPersonShowedDialogFlag,
    private val doctorDetailUseCase: DoctorUseCase,
    private val timeSlotUseCase: AppointmentUseCase,
    private val exceptionToStringMapper: ErrorMapper,
    private val timeslotLabelUseCase: AppointmentUseCase,
    private val analyticsDelegate: AnalyticsEvents
) : ViewModel(),
    AnalyticsEvents by analyticsDelegate {
    /**
     * These LiveData values are set with value rather than postValue, which works because
     * viewModelScope runs on the main dispatcher.
     */
    val showedDialog = MutableLiveData<Boolean?>()
    val doctorDetail = MutableLiveData<DoctorDetail?>()
    private val _timeSlotState = MutableStateFlow<DayTimeslotDate?>(null)
    val timeSlotFlow = _timeSlotState.asStateFlow()

    /**
     * Starts as an empty string rather than null, and clearState restores that empty string.
     */
    private val _timeslotLabelState = MutableStateFlow<String?>("")
    val timeslotLabelFlow = _timeslotLabelState.asStateFlow()

    /**
     * With replay 1 and DROP_OLDEST, tryEmit always succeeds and keeps only the newest result. A
     * collector that subscribes late still receives that result.
     */
    private val timeSlotBySelectedDateEvents =
        MutableSharedFlow<TimeSlotData?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    val timeSlotBySelectedDateEventFlow: SharedFlow<TimeSlotData?> = timeSlotBySelectedDateEvents.asSharedFlow()

    val loading = MutableLiveData<Boolean?>()
    val errorMessage = MutableLiveData<String?>()

    /**
     * The values are reset first, and then the stored dialog flag is loaded asynchronously. Until
     * that load finishes, showedDialog stays null.
     */
    init {
        doctorDetail.value = null
        loading.value = null
        errorMessage.value = null
        showedDialog.value = null

        viewModelScope.launch {
            showedDialog.value = showedDialogUseCase(Unit) as Boolean?
        }
    }

    fun getDoctorDetail(doctorId: Long) {
        viewModelScope.launch {
            try {
                // The doctor is tracked for analytics only after a successful cast. A failed call
                // or a failed cast goes to the catch block instead.
                doctorDetail.value = (doctorDetailUseCase(doctorId) as DoctorDetail).also {
                    trackAppointmentBooking(AppointmentBooking(it.name))
                    Timber.d(it.toString())
                }
            } catch (e: Exception) {
                Timber.d(exceptionToStringMapper(e))
                errorMessage.value = exceptionToStringMapper(e)
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * This method has no finally block, so it never changes loading.
     */
    fun getTimeslotLabel() {
        viewModelScope.launch {
            try {
                _timeslotLabelState.value = timeslotLabelUseCase(Unit) as String?
            } catch (e: Exception) {
                Timber.d("getTimeslotLabel=${exceptionToStringMapper(e)}")
                errorMessage.value = exceptionToStringMapper(e)
            }
        }
    }

    fun getOnlineInPersonTimeSlot(request: OnlineInPersonTimeSlotRequest) {
        viewModelScope.launch {
            try {
                val response = timeSlotUseCase(request) as appointment.OnlineInPersonTimeSlot

                // Disabled timeslots are left out
                val timeslots = response.timeslots.filter { !it.disable }.toMutableList()

                // Example: if the response has three slots and one is disabled, two are kept, and
                // only the first of them is passed on. If exactly one of days and date is empty,
                // neither branch runs, and the previous state stays.
                if (response.days.isNotEmpty() && response.date.isNotEmpty()) {
                    _timeSlotState.value =
                        dayTimeslotDate(
                            days = response.days,
                            timeslots = if (timeslots.isNotEmpty()) timeslots[0] else null,
                            dates = response.date,
                            isTimeslotOn = response.isTimeslotOn,
                            type = request.type,
                        )
                }

                // When both lists are empty, a state with no days and no slot is still published,
                // so the UI can show that nothing is free.
                if (response.days.isEmpty() && response.date.isEmpty()) {
                    _timeSlotState.value =
                        dayTimeslotDate(
                            days = listOf(),
                            timeslots = null,
                            response.date,
                            response.isTimeslotOn,
                            request.type,
                        )
                }
            } catch (e: Exception) {
                Timber.d("getTimeSlot=${exceptionToStringMapper(e)}")
                errorMessage.value = exceptionToStringMapper(e)
            } finally {
                loading.value = false
            }
        }
    }

    fun getOnlineInPersonTimeSlotBySelectedDate(request: OnlineInPersonTimeSlotRequest) {
        viewModelScope.launch {
            Timber.d("Request %s", request.toString())
            try {
                val response = timeSlotUseCase(request) as appointment.OnlineInPersonTimeSlot
                val timeslots = response.timeslots.filter { !it.disable }.toMutableList()

                // The test uses the unfiltered list. If every slot is disabled, the first branch
                // therefore emits an empty filtered list, just as the else branch does.
                if (response.timeslots.isNotEmpty()) {
                    timeSlotBySelectedDateEvents.tryEmit(
                        TimeSlotData(timeslots, response.isTimeslotOn, request.type),
                    )
                } else {
                    timeSlotBySelectedDateEvents.tryEmit(TimeSlotData(emptyList(), response.isTimeslotOn, request.type))
                }
            } catch (e: Exception) {
                Timber.d("getTimeSlot=${exceptionToStringMapper(e)}")
                errorMessage.value = exceptionToStringMapper(e)
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * This only persists the flag. It does not change showedDialog in this ViewModel.
     */
    fun setShowedDialog(showed: Boolean) {
        viewModelScope.launch {
            setOnlineInPersonShowedDialogFlag(showed)
        }
    }

    /**
     * Resets this screen's state: the doctor, the loading and error flags, the slots and the
     * label.
     */
    fun clearState() {
        doctorDetail.value = null
        loading.value = null
        errorMessage.value = null
        _timeSlotState.value = null
        showedDialog.value = null
        _timeSlotState.value = null
        // Emitting null replaces the replayed slot list, so a collector that subscribes later does
        // not get stale slots.
        timeSlotBySelectedDateEvents.tryEmit(null)
        _timeslotLabelState.value = ""
    }

    /** The patient typed in by hand for this booking, or null when a saved one is booked. */
    var manualRequest: CreatePatientRequest? = null

    /** Attachments to send with an edited appointment, and the ids of those removed from it. */
    var editAttachments: List<appointment.Timeslot2> = emptyList()
    /**
     * Both lists are replaced together by setAttachmentsForEditAppointment.
     */
    var deletedAttachmentIds: List<Long> = emptyList()

    fun setAttachmentsForEditAppointment(attach: List<appointment.Timeslot2>, deletedAttachments: List<Long>) {
        editAttachments = attach
        deletedAttachmentIds = deletedAttachments
    }

    private val _appointmentTypeFlow = MutableStateFlow<AppointmentType?>(null)
    val appointmentTypeFlow = _appointmentTypeFlow.asStateFlow()
    /**
     * The value is backed by a flow, so setting the property also notifies collectors of
     * appointmentTypeFlow.
     */
    var appointmentType: AppointmentType?
        get() = _appointmentTypeFlow.value
        set(value) { _appointmentTypeFlow.value = value }

    private val _timeSlotLabelFlow = MutableStateFlow<SelectedIsoDate?>(null)
    val timeSlotLabelFlow = _timeSlotLabelFlow.asStateFlow()
    /**
     * Built once with no facility and doctorId 0, and it shares timeSlotLabelFlow, so it reflects
     * every slot change. The separate appointmentConfig starts as null.
     */
    val appointmentTypeConfig = AppointmentConfig(facility = null, doctorId = 0L, timeSlotLabelFlow = timeSlotLabelFlow)
    var appointmentConfig: AppointmentConfig? = null

    /** The slot picked on the chosen day; null clears the chosen day too. */
    fun timeslotUpdated(timeslot: appointment.Timeslot2?) {
        // Because of the safe-call copy, a non-null slot only changes the value when a day is
        // already chosen. If the current value is null, it stays null.
        _timeSlotLabelFlow.value = if (timeslot == null) null else _timeSlotLabelFlow.value?.copy(slot = timeslot)
    }
}
