/*
 * Drives an appointment's detail screen and its video-call signalling. It loads appointment
 * details into a StateFlow, edits attachments, and reports missed or rejected calls. It also turns
 * call requests into TwilioParams, which the UI collects from twilioParamsSharedFlow.
 * connectToPusher opens a Pusher client, and once the client reports CONNECTED with an active
 * session it subscribes to the user's private channel. Incoming call events go both to
 * callEventFlow for the host and through channelEventFlow to the init-block collector, which
 * fetches a room token and emits TwilioParams. Doctor accept or reject actions on the same channel
 * update the shared pickUpStateFlow and send a local broadcast, while the AppStatus flags written
 * here decide whether incoming events are acted on.
 */
package dev.quatavel.heal.features.appointment.detail

import android.app.NotificationManager
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import appointment.AppointmentDetail
import auth.AuthRepository
import com.pusher.client.Pusher as PusherClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import datasource.PusherEventDataSource
import dev.quatavel.heal.data.authentication.AuthRepositoryImpl
import dev.quatavel.heal.domain.appointment.model.Attachment
import dev.quatavel.heal.domain.appointment.usecase.NotifyDoctorMissedCall
import dev.quatavel.heal.domain.appointment.usecase.NotifyPatientMissedCall
import dev.quatavel.heal.domain.appointment.usecase.RejectCall
import dev.quatavel.heal.network.pusher.model.TwilioParams
import dev.quatavel.heal.network.pusher.state.PusherConnectionState
import dev.quatavel.heal.notification.CallAcceptPayload
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import app.nav.home.RingtoneWrapper
import app.dashboard.ProfileSource
import app.pusher3.ChannelEvent
import app.pusher3.PusherChannelParams
import app.pusher3.PusherParams
import app.socket.SocketEvent
import app.socket.SocketState
import appstatus.AppStatus
import app.result2.PaymentViewState
import call.PickUpState
import timber.log.Timber
import app.appointment.params.AddAttachmentQuery
import app.appointment.params.AppointmentUseCase

/**
 * ProfileSource calls such as getUserId are delegated to dataDelegate; getUserId supplies the id
 * that names the private channel "private-comm.<id>" in both subscribe and unsubscribe.
 */
@HiltViewModel
class AppointmentDetailViewModel @Inject constructor(
    private val getAppointmentDetailUseCase: AppointmentUseCase,
    private val exceptionToStringMapper: ErrorMapper,
    private val authRepository: AuthRepository,

    private val rejectCall: RejectCall,
    private val firebaseCrashlytics: FirebaseCrashlytics,

    private val localBroadcastManager: LocalBroadcastManager,
    private val deleteAttachmentsUseCase: AppointmentUseCase,
    private val addAttachmentUseCase: AppointmentUseCase,
    private val pusherEventDataSource: PusherEventDataSource,
    private val notificationManager: NotificationManager,
    private val ringtoneWrapper: RingtoneWrapper,
    val appStatus: AppStatus,
    private val notifyPatientMissedCall: NotifyPatientMissedCall,
    private val notifyDoctorMissedCall: NotifyDoctorMissedCall,
    private val pickUpStateFlow: MutableStateFlow<PickUpState>,
    private val dataDelegate: ProfileSource

) : ViewModel(), ProfileSource by dataDelegate {
    /**
     * No replay and no buffer: emit suspends until every current collector has taken the params,
     * and with no collector the params are dropped, so a token fetched while the UI is not
     * collecting is lost.
     */
    private val twilioParamsFlow = MutableSharedFlow<TwilioParams>()
    /**
     * Set from the loaded appointment in getAppointmentDetail and stays 0 until a load succeeds;
     * callToRoom's doctorId parameter shadows it and does not write it.
     */
    var doctorId: Long = 0;
    val twilioParamsSharedFlow: SharedFlow<TwilioParams> =
        twilioParamsFlow


    /**
     * Held so unsubscribeToChannel can reach the client; replaced on every connectToPusher call.
     */
    private var pusherChannel: PusherClient? = null
    /**
     * Starts Idle, becomes Success or Error through getAppointmentDetail, and is reset to Idle in
     * onCleared.
     */
    private val appointmentDetailState =
        MutableStateFlow<PaymentViewState<AppointmentDetail>>(PaymentViewState.Idle())
    val appointmentDetailStateFlow =
        appointmentDetailState.asStateFlow()


    /**
     * Rendezvous flow with no buffer: emit on the subscription side suspends until the init
     * collector takes the event, so a slow collector holds back handling of the next socket state.
     * Null is allowed so the failed-token branch can push a value through.
     */
    private val channelEventFlow = MutableSharedFlow<ChannelEvent?>()

    /**
     * The incoming-call events the host shows its call dialog for, sent beside channelEventFlow so that the init block
     * stays that flow's only collector: a second, slower collector on it (the host's, on the main thread) made the
     * failed-token branch's null wait there, and collectLatest then cancelled that waiting emit, which leaves a
     * rendezvous SharedFlow's queue broken (kotlinx.coroutines #4681): the next call was never delivered.
     */
    private val callEvents = MutableSharedFlow<ChannelEvent>(extraBufferCapacity = 8)
    /**
     * Exposed read-only. tryEmit into the buffer of 8 never suspends the socket collector; when
     * the host lags and the buffer is full, tryEmit fails and that event does not reach this flow.
     */
    val callEventFlow: Flow<ChannelEvent> = callEvents


    /**
     * Patient-started join: checks the room with validateRoom, fetches a token with connectRoom
     * and emits TwilioParams with isDoctorInitiated false. An empty roomName returns at once, a
     * room that validates to an empty result emits nothing, and any exception is only logged.
     */
    fun callToRoom(
        appointmentId: Long,
        roomName: String,
        doctorName: String,
        doctorAvatar: String,
        doctorId: Long
    ) {
        Timber.d("Room name from upcoming appointment %s", roomName)

        if (roomName.isEmpty()) return

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val validateRoom = pusherEventDataSource.validateRoom(roomName)
                if (validateRoom.isEmpty()) return@launch
                val twilioRoomToken = pusherEventDataSource.connectRoom(roomName)
                Timber.d("Room token received")
                // chatActivate and chatId come from the token response; the other fields come from
                // the caller.
                val twilioParams =
                    TwilioParams(
                        roomName = roomName,
                        roomToken = twilioRoomToken.token,
                        doctorName = doctorName,
                        doctorImage = doctorAvatar,
                        isDoctorInitiated = false,
                        appointmentId = appointmentId,
                        chatActivate = twilioRoomToken.chatActivate,
                        chatId = twilioRoomToken.chatId,
                        doctorId = doctorId

                    )
                twilioParamsFlow.emit(twilioParams)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Each call creates a new client and a new connection-state collector; nothing here cancels
     * collectors started by earlier calls.
     */
    fun connectToPusher() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                pusherChannel = pusherEventDataSource.createClient(PusherParams())
                // The !! holds because pusherChannel was assigned on the previous line in this
                // same coroutine.
                pusherEventDataSource.observeConnectionState(pusherChannel!!)
                    .collect { state ->
                        Timber.d(state.name)
                        when (state) {
                            PusherConnectionState.CONNECTED -> {
                                // The session check needs the injected repository to be
                                // AuthRepositoryImpl; with any other type the cast throws and the
                                // outer catch marks Pusher disconnected.
                                val isSessionActive = (authRepository as AuthRepositoryImpl).isSessionActive()
                                if (isSessionActive) {
                                    // Captured locally so this subscription keeps using the client
                                    // it started with, even if a later connectToPusher replaces
                                    // the field.
                                    val client = pusherChannel!!
                                    // Launched apart from the connection-state collector so a
                                    // long-running subscription does not hold back later state
                                    // changes; each CONNECTED state starts another one.
                                    viewModelScope.launch(Dispatchers.IO) {
                                        try {
                                            // flatMapConcat handles one user id at a time,
                                            // finishing one subscription flow before starting the
                                            // next id's. The channel is named from the id, so id
                                            // 42 gives "private-comm.42".
                                            getUserId().flatMapConcat { userId ->
                                                Timber.tag("User Id").d("CurrentUserId : $userId")
                                                pusherEventDataSource.subscribe(
                                                    client,
                                                    PusherChannelParams(
                                                        userId,
                                                        "private-comm.$userId"
                                                    )
                                                )
                                            }.collect { socketState ->
                                                when (socketState) {
                                                    is SocketState.Subscribed -> {
                                                        // Binding runs in its own coroutine so the
                                                        // subscription collector keeps receiving later
                                                        // socket states.
                                                        viewModelScope.launch(
                                                            Dispatchers.IO
                                                        ) {
                                                            pusherEventDataSource.bindEvent(
                                                                "doctor.action",
                                                                socketState.privateChannel
                                                            )
                                                                .collectLatest { socketEvent ->
                                                                    when (socketEvent) {
                                                                        is SocketEvent.Receiving -> {
                                                                            // The first component of the channel event is the
                                                                            // accept flag: true when the doctor accepts, false
                                                                            // when the doctor rejects.
                                                                            val (pickUp) = socketEvent.channelEvent
                                                                            Timber.tag("Call Flow")
                                                                                .d("action.doctor")
                                                                            val intent = Intent(
                                                                                "action.doctor"
                                                                            )
                                                                                .putExtra(
                                                                                    "is_accepted",
                                                                                    pickUp
                                                                                )
                                                                            // pickUpStateFlow is injected rather than created
                                                                            // here, so holders of the same flow see the flag
                                                                            // without listening for the broadcast.
                                                                            pickUpStateFlow.value =
                                                                                PickUpState(
                                                                                    pickUp
                                                                                )
                                                                            // Receivers registered for "action.doctor" read the
                                                                            // flag from the "is_accepted" extra.
                                                                            localBroadcastManager.sendBroadcast(
                                                                                intent
                                                                            )
                                                                            Timber.tag("DoctorAction")
                                                                                .d(
                                                                                    "bindEventToChannel %b",
                                                                                    pickUp
                                                                                )
                                                                            if (pickUp) {
                                                                                Timber.tag(
                                                                                    "Call Flow"
                                                                                ).d(
                                                                                    "Doctor accepts the call"
                                                                                )
                                                                            } else {
                                                                                // On a rejection while isAppActive is false, the
                                                                                // ringtone is stopped and the app's notifications
                                                                                // are cancelled; while the app is active, only a log
                                                                                // is written.
                                                                                val isInActive =
                                                                                    appStatus.isAppActive
                                                                                Timber.tag("Call Flow")
                                                                                if (!isInActive) {
                                                                                    Timber.d("App inactive")
                                                                                    ringtoneWrapper.ringtone
                                                                                        ?.stop()
                                                                                    notificationManager.cancelAll()
                                                                                } else Timber.d("App inactive")
                                                                                Timber.tag(
                                                                                    "Call Flow"
                                                                                ).d(
                                                                                    "Doctor rejects the call"
                                                                                )
                                                                            }
                                                                        }

                                                                        else -> {}
                                                                    }
                                                                }
                                                        }
                                                    }

                                                    is SocketState.Disconnected -> {
                                                        appStatus.isPusherConnected = true
                                                        Timber.tag("app-status")
                                                            .d(
                                                                "Pusher status %b",
                                                                appStatus.isPusherConnected
                                                            )
                                                        Timber.tag("Call Flow")
                                                            .d("SubscriptionSuccess")
                                                    }

                                                    is SocketState.ErrorState -> {
                                                        // Error and failure states both clear
                                                        // isPusherConnected, which makes the init collector
                                                        // drop later call events.
                                                        Timber.d(socketState.errorMessage)
                                                        appStatus.isPusherConnected = false
                                                        Timber.tag("app-status")
                                                            .d(
                                                                "Pusher status %b",
                                                                appStatus.isPusherConnected
                                                            )
                                                    }

                                                    is SocketState.Failure -> {
                                                        Timber.d(socketState.message)
                                                        appStatus.isPusherConnected = false
                                                        Timber.tag("app-status")
                                                            .d(
                                                                "Pusher status %b",
                                                                appStatus.isPusherConnected
                                                            )
                                                    }

                                                    is SocketState.ReceivingMessage -> {
                                                        Timber.tag("Call Flow")
                                                            .d(
                                                                "ReceivingEvent  [DoctorName:  %s ] [TwilioRoomName:  %s ]",
                                                                socketState.channelEvent.doctorName,
                                                                socketState.channelEvent.twilioRoomName,
                                                            )
                                                        Timber.tag("Call Flow")
                                                            .d(socketState.channelEvent.toString())
                                                        // Sent to callEvents first, without suspending, so
                                                        // the host gets the event even while the following
                                                        // emit waits for the init collector.
                                                        callEvents.tryEmit(socketState.channelEvent)
                                                        // Suspends until the init collector takes the event.
                                                        channelEventFlow.emit(
                                                            socketState.channelEvent
                                                        )
                                                    }

                                                    else -> markPusherDisconnected()
                                                }
                                            }
                                        } catch (e: Exception) {
                                            Timber.e(e)
                                        }
                                    }
                                }
                            }

                            else -> {
                                // Any connection state other than CONNECTED clears the flag; a
                                // subscription launched on an earlier CONNECTED is not stopped
                                // here.
                                appStatus.isPusherConnected = false
                                Timber.tag("app-status").d("Pusher status %b", appStatus.isPusherConnected)
                            }
                        }
                    }
            } catch (e: Throwable) {
                // Catching Throwable also catches the cancellation thrown when viewModelScope
                // ends, so clearing the ViewModel marks Pusher disconnected too; the exception is
                // not rethrown.
                appStatus.isPusherConnected = false
                Timber.tag("app-status").d("Pusher status %b", appStatus.isPusherConnected)
                Timber.e(e)
            }
        }
    }

    /**
     * Started at construction, so the collector is already waiting when the first socket event is
     * emitted, whenever connectToPusher runs.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            channelEventFlow.collectLatest {
                // Events are dropped while appStatus.isPusherConnected is false; the flag is read
                // again for each event, not once.
                val isInActive = appStatus.isPusherConnected
                if (!isInActive) {

                    return@collectLatest
                }

                Timber.tag("Call Flow").d("Channel Event %s", it)

                // Null events, such as the one the catch below emits, are logged here and then
                // ignored.
                if (it !== null) {
                    try {
                        // Doctor-started call: unlike callToRoom, there is no validateRoom step,
                        // and isDoctorInitiated is true.
                        val twilioRoomToken = pusherEventDataSource.connectRoom(it.twilioRoomName)
                        Timber.tag("Call Flow").d("Twilio token received")
                        val twilioParams = TwilioParams(
                            roomName = it.twilioRoomName,
                            roomToken = twilioRoomToken.token,
                            doctorName = it.doctorName,
                            doctorImage = it.doctorAvatar,
                            isDoctorInitiated = true,
                            appointmentId = it.appointmentId,
                            chatActivate = twilioRoomToken.chatActivate,
                            chatId = twilioRoomToken.chatId,
                            doctorId = it.doctorId.toLong()
                        )
                        twilioParamsFlow.emit(twilioParams)
                    } catch (e: Exception) {
                        // The null is received by this same collector and skipped by the null
                        // check above.
                        channelEventFlow.emit(null)
                        Timber.tag("Call Flow").d("Twilio token [ %s ]", e.localizedMessage)
                    }

                }
            }
        }

    }

    /**
     * Joins the room named in an accepted-call payload straight away, without validateRoom and
     * without the isPusherConnected check used for socket events. An empty roomName returns at
     * once, and any failure is only logged.
     */
    fun connectToRoomImmediately(payload: CallAcceptPayload) {
        Timber.d(payload.toString())
        if (payload.roomName.isEmpty()) return

        viewModelScope.launch(Dispatchers.IO) {
            try {

                val twilioRoomToken = pusherEventDataSource.connectRoom(payload.roomName)
                Timber.tag("Call Flow").d("Twilio token received")
                val twilioParams = TwilioParams(
                    roomName = payload.roomName,
                    roomToken = twilioRoomToken.token,
                    doctorName = payload.doctorName,
                    doctorImage = payload.doctorAvatar,
                    isDoctorInitiated = true,
                    appointmentId = payload.appointmentId,
                    chatActivate = twilioRoomToken.chatActivate,
                    chatId = twilioRoomToken.chatId,
                    doctorId = payload.doctorId

                )
                twilioParamsFlow.emit(twilioParams)
            } catch (e: Exception) {

                Timber.tag("Call Flow").d("Null Twilio token [ %s ]", e.localizedMessage)
            }

        }
    }

    /**
     * isAppActive is read by the doctor-rejection branch: while it is true, a rejection leaves the
     * ringtone and notifications alone.
     */
    fun markAppActive() {
        appStatus.isAppActive = true
        Timber.tag("app-status").d("App status %b", appStatus.isAppActive)
    }

    /**
     * Only clears isAppActive; the Pusher connection and isPusherConnected stay as they are.
     */
    fun markAppDisconnected() {
        appStatus.isAppActive = false
    }

    /**
     * Also reached for any socket state that the subscription collector does not handle by name.
     */
    fun markPusherDisconnected(){
        appStatus.isPusherConnected=false
        Timber.tag("app-status")
            .d(
                "Pusher status %b",
                appStatus.isPusherConnected
            )
    }

    /**
     * Resets the detail state to Idle; the ViewModel itself cancels viewModelScope and the Pusher
     * collectors launched in it.
     */
    override fun onCleared() {
        appointmentDetailState.value = PaymentViewState.Idle()
    }

    /**
     * Unsubscribes from "private-comm.<id>" for each id getUserId emits, cancelling unfinished
     * work for an older id. When no client was created, nothing happens, and unsubscribe errors
     * are logged while collection goes on.
     */
    fun unsubscribeToChannel() {
        viewModelScope.launch(Dispatchers.IO) {
            getUserId().collectLatest {
                val channelName = "private-comm.${it}"

                try {
                    pusherChannel?.unsubscribe(channelName)
                } catch (e: Throwable) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Runs on viewModelScope's main dispatcher. The use-case result is cast to List<Attachment>,
     * so a result that is not a List throws and lands in onError. When the exception has no
     * message, onError receives the text "null".
     */
    fun addAttachment(
        appointmentId: Long,
        attachmentIds: List<String>,
        onSuccess: (List<Attachment>) -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {

            try {
                onSuccess(
                    addAttachmentUseCase.execute(
                        AddAttachmentQuery(
                            appointmentId,
                            attachmentIds
                        )
                    ) as List<Attachment>
                )
            } catch (e: Throwable) {
                Timber.d(e.message)
                onError(e.message.toString())
            }

        }
    }

    /**
     * Takes doctorId first but builds Params with appointmentId first; keep both orders in step
     * when changing either signature. Failures are only logged.
     */
    fun notifyDoctorMissedCall(doctorId: Long, appointmentId: Long) {
        viewModelScope.launch {
            try {
                notifyDoctorMissedCall.execute(NotifyDoctorMissedCall.Params(appointmentId, doctorId))
                Timber.tag("Call Flow")
                    .d("Notify Missed %d %d", appointmentId, doctorId)
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * Same argument-order swap as notifyDoctorMissedCall; the caller gets no result, and failures
     * are only logged.
     */
    fun notifyPatientMissedCall(doctorId: Long, appointmentId: Long) {
        viewModelScope.launch {
            try {
                notifyPatientMissedCall.execute(NotifyPatientMissedCall.Params(appointmentId, doctorId))
                Timber.tag("Call Flow")
                    .d("Notify Missed %d %d", appointmentId, doctorId)
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * The caller gets no result: both success and failure are only logged.
     */
    fun rejectCall(callId: Long) {
        viewModelScope.launch {
            try {
                rejectCall.execute(callId)
                Timber.tag("Call Flow").d("Rejected call %d", callId)
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /** Reloads the appointment into the detail state; the declined-call dialog uses it. */
    fun loadAppointment(appointmentId: Long) = getAppointmentDetail(appointmentId, {}, {})

    /**
     * On success, the state holds a copy of the detail and doctorId is updated from it before
     * onSuccess runs, so the callback already sees the new doctorId. On failure, the exception
     * goes to Crashlytics and the mapped message goes to onError before the state becomes Error.
     */
    fun getAppointmentDetail(
        appointmentId: Long,
        onSuccess: (AppointmentDetail) -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val appointmentDetail = getAppointmentDetailUseCase.execute(appointmentId) as AppointmentDetail
                appointmentDetailState.value =
                    PaymentViewState.Success(data = appointmentDetail.copy())
                doctorId = appointmentDetail.doctorId
                onSuccess(appointmentDetail)

            } catch (e: Exception) {
                Timber.d(e.localizedMessage)
                firebaseCrashlytics.recordException(e)
                // localizedMessage can be null, in which case the stack trace array's string form
                // is logged instead.
                firebaseCrashlytics.log(e.localizedMessage ?: e.stackTrace.toString())
                onError(exceptionToStringMapper.map(e))
                appointmentDetailState.value = PaymentViewState.Error(message = exceptionToStringMapper.map(e))


            }
        }
    }

    /**
     * ids are passed to the use case as given, so an empty list is not filtered out here. As in
     * addAttachment, a missing exception message reaches onError as "null".
     */
    fun deleteAttachments(ids: List<Long>, onSuccess: () -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            try {
                deleteAttachmentsUseCase.execute(ids)
                onSuccess()

            } catch (e: Throwable) {
                Timber.d(e.message)
                onError(e.message.toString())
            }
        }
    }

}
