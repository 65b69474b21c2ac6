/*
 * Drives a user's chat with a practitioner. It looks up the room the user may chat in, uploads
 * files, builds the message pager, loads channel details, notifies support and accepts queue
 * entries on the server. Most requests run in viewModelScope and publish their result or a mapped
 * error into a private MutableStateFlow, which screens read through its immutable view. Accept
 * outcomes go out once through the chatEvents shared flow instead. getAvailableChatRoom fills
 * chatRoom and doctorNames, which notifySupportChat and members read afterwards. invokeAccept
 * stores its job so that startConversation can wait for it before looking up the room.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import analytics.AnalyticsViewModelDelegate
import androidx.lifecycle.viewModelScope
import app.ui.common.BaseViewModel
import chat.ChatRepository
import app.chat.model.ChatRoom
import chatroom.ChatRoomRepository
import chatusecase.ChatUseCase
import app.common.ChatQueueStatus2
import app.common.Pair2
import dev.quatavel.heal.data.firestorechat.repository_impl.ChatRepositoryImpl
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import dev.quatavel.heal.domain.firestorechat.usecase.CancelChatQueue
import dev.quatavel.heal.domain.firestorechat.usecase.NotifySupportChat
import dev.quatavel.heal.domain.firestorechat.usecase.SendEndChatRoomRequest
import dev.quatavel.heal.domain.firestorechat.usecase.UpdateChatQueue
import dev.quatavel.heal.domain.general.usecase.ClearCurrentChatQueue
import dev.quatavel.heal.domain.general.usecase.SetChatStarted
import dev.quatavel.heal.domain.general.usecase.UpdateCurrentChatQueue
import dev.quatavel.heal.features.firestorechat.lifecycleaware.LifecycleAwareLiveData
import dev.quatavel.heal.network.exception.NetworkException
import extensions.asImmutable
import flows.toStateFlow
import domain.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import timber.log.Timber
import profile.ProfileViewModelDelegate
import app.result2.LanguageState
import app.result2.Resource
import stateutil.showError

/**
 * Timber tag shared by the room-lookup logs and the chat-started log, so they can be filtered
 * together.
 */
private const val CHAT_TAG = "chat_with_practitioner"

/**
 * Forwards ProfileViewModelDelegate and AnalyticsViewModelDelegate to dataDelegate and
 * analyticsDelegate, which is where getUser and trackOnDutyFamilyChat come from.
 */
class ChatWithSpecialistViewModel @Inject constructor(
    val chatRepository: ChatRepository,
    private val uploadChatFileUseCase: ChatUseCase<Pair2<List<String>, String>, List<String>>,
    unreadCountUseCase: FlowUseCase<Int>,
    updateCurrentChatQueue: UpdateCurrentChatQueue,
    clearCurrentChatQueue: ClearCurrentChatQueue,
    private val getAvailableChatRoomUseCase: ChatUseCase<Pair2<Long, Long>, ChatRoom?>,
    private val setChatStartedUseCase: SetChatStarted,
    chatStartedUseCase: FlowUseCase<Boolean>,
    private val notifySupportChatUseCase: NotifySupportChat,
    sendEndChatRoomRequest: SendEndChatRoomRequest,
    private val autoAcceptUseCase: ChatUseCase<Pair<Long, Long>, ChatQueueStatus2>,
    cancelChatQueue: CancelChatQueue,
    updateChatQueue: UpdateChatQueue,
    chatRoomUseCase: ChatUseCase<Long, MidWideChatRoom>,
    private val exceptionToStringMapper: ErrorMapper,
    private val dataDelegate: ProfileViewModelDelegate,
    private val analyticsDelegate: AnalyticsViewModelDelegate,
    private val chatRoomRepository: ChatRoomRepository
) : BaseViewModel(), ProfileViewModelDelegate by dataDelegate,
    AnalyticsViewModelDelegate by analyticsDelegate {

    /**
     * Holds the room's agentId and clientUserId as strings after a room is found, cleared and
     * refilled on each successful lookup; members reads this same list live rather than a copy.
     */
    val doctorNames = ArrayList<String>()

    /** The open room's members, written into each message. */
    val members: List<String> get() = doctorNames

    /** Records the on-duty chat's state (buy package, cancel ...) with analytics. */
    fun updateStatus(status: events.OnDutyFamilyChat) = trackOnDutyFamilyChat(status)

    /**
     * Last room returned by getAvailableChatRoom; it stays null until a lookup finishes, and is
     * set back to null when a lookup finds no room.
     */
    @JvmField
    var chatRoom: ChatRoom? = null

    /**
     * Starts Empty, goes to Loading when a lookup begins, then ends in Success with the room,
     * Empty when none is found, or an error.
     */
    private var availableChatRoomState = MutableStateFlow<Resource<ChatRoom?>>(Resource.Empty())

    val availableChatRoomFlow = availableChatRoomState.asImmutable()

    /**
     * Created with no replay, so an accept result emitted while nobody collects is not delivered
     * later.
     */
    private var chatEvents = MutableSharedFlow<Resource<String>>()

    val chatEventsShared = chatEvents

    private var channelDetailState = MutableStateFlow<Resource<MidWideChatRoom>>(Resource.Empty())

    val channelDetailFlow = channelDetailState.asImmutable()

    /**
     * Null means no upload has been started yet; otherwise it holds Loading, the uploaded list or
     * an error.
     */
    private val uploadResultState = MutableStateFlow<LanguageState<List<String>>?>(null)

    val uploadResultFlow = uploadResultState.asImmutable()

    private var chatStarted = false

    /**
     * WhileSubscribed keeps the upstream running only while something collects it; the collector
     * in init keeps it active for as long as viewModelScope lives.
     */
    val chatStartedState = chatStartedUseCase().toStateFlow(viewModelScope, SharingStarted.WhileSubscribed())

    /**
     * The JvmName gives Java callers getUserFlow as the getter for this property.
     */
    @get:JvmName("getUserFlow") val user = getUser()

    val nullableState = MutableStateFlow<MidWideChatRoom?>(null)

    val nullableStateFlow = nullableState

    val pendingRequestFlow get() = nullableStateFlow

    init {
        viewModelScope.launch {
            chatStartedState.collect { started ->
                Timber.tag(CHAT_TAG).i("chat started %b", started)
                chatStarted = true
            }
        }
    }

    /**
     * Runs the unread-count flow only while it has collectors, like chatStartedState.
     */
    val unreadCountState = unreadCountUseCase().toStateFlow(viewModelScope, SharingStarted.WhileSubscribed())

    /**
     * Requests an available chat room for the user and publishes it to [availableChatRoomFlow]
     */

    fun getAvailableChatRoom(userId: Long, chatRoomId: Long) {
        Timber.tag(CHAT_TAG).i("Get available room ; user_id : %d", userId)
        // Set before launching so observers see Loading at once, before the coroutine is
        // scheduled.
        availableChatRoomState.value = Resource.Loading()

        viewModelScope.launch {
            try {
                Timber.tag(CHAT_TAG).i("Calling : getAvailableChatRoom")
                // Overwrites any earlier room, even with null, so later calls such as
                // notifySupportChat act on this result.
                chatRoom = getAvailableChatRoomUseCase(Pair2(userId, chatRoomId))
                chatRoom?.let {
                    Timber.tag("Doctor name").i(it.agentName)
                    doctorNames.clear()
                    // Order matters for members: the agent id comes first, then the client user
                    // id; for example agentId 5 and clientUserId 9 give ["5", "9"].
                    doctorNames.add(it.agentId.toString())
                    doctorNames.add(it.clientUserId.toString())
                }
                Timber.tag(CHAT_TAG)
                    .i("Get available room ; chat_room_id : %d : %s", chatRoom?.chatRoomId, chatRoom?.chatRoomStatus)


                // A null room is published as Empty rather than as an error.
                availableChatRoomState.value = chatRoom?.let { Resource.Success(it) } ?: Resource.Empty()
            } catch (ex: Exception) {
                // An unauthorized response is reported with the "buy_package" error key
                if (ex is NetworkException && ex.errorCode == 401) {
                    showError("buy_package", availableChatRoomState)
                } else {
                    // Every other failure, including non-401 network errors, becomes an Error
                    // carrying the mapper's message.
                    availableChatRoomState.value = Resource.Error(exceptionToStringMapper.map(ex))
                }
            }
        }
    }



    /**
     * Uploads the given files together with the message and publishes the result to [uploadResultFlow]
     */
    fun uploadSupportChatFile(files: List<String>, message: String) {
        // Marks the upload as in progress before the coroutine starts.
        uploadResultState.value = LanguageState.Loading()

        viewModelScope.launch {
            try {
                // Sends the file list and message together as one Pair2; the returned list of
                // strings is published as LanguageList.
                val data = uploadChatFileUseCase(Pair2(files, message))
                uploadResultState.value = LanguageState.LanguageList(data)
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                // Maps failures with the base class's getExceptionMapper, not with
                // exceptionToStringMapper.
                uploadResultState.value = LanguageState.Error(getExceptionMapper().map(throwable))
            }
        }

    }

    fun getChatListLiveData(
        chatRoomId: Long,
        onResult: (chatListLiveData: LifecycleAwareLiveData) -> Unit
    ) {
        viewModelScope.launch {
            // Each call creates a new pager for the room and hands it to onResult from inside the
            // coroutine, so the callback runs after this method has returned.
            onResult.invoke(chatRepository.createMessagePager(chatRoomId))
        }
    }

    fun getChannelDetail(chatRoomId: Long) {
        viewModelScope.launch {
            try {
                // The cast and the lookup both sit inside the try, so any failure from either
                // reaches the catch below and is mapped.
                val data = (chatRoomRepository as ChatRepositoryImpl).getChatChannelDetail(chatRoomId)
                channelDetailState.value = Resource.Success(data)
            } catch (throwable: Throwable) {
                showError(exceptionToStringMapper.map(throwable), channelDetailState)
            }
        }
    }

    fun setChatStarted(isStarted: Boolean) {
        viewModelScope.launch {
            // Persists the flag through the use case; chatStartedState then reflects whatever that
            // use case's flow emits.
            setChatStartedUseCase(isStarted)
        }
    }

    fun notifySupportChat(message: String) {
        viewModelScope.launch {
            try {
                // Returns without notifying until a room has been looked up, because the room id
                // is needed for the request.
                val room = chatRoom ?: return@launch
                notifySupportChatUseCase(Pair2(room.chatRoomId.toString(), message))
            } catch (throwable: Throwable) {
                // Failures are only logged; no state is published for this call.
                Timber.e(throwable)
            }
        }
    }

    /** The channel's accept (invokeAccept) while it runs: the room it opens is looked up once it has answered. */
    private var acceptJob: kotlinx.coroutines.Job? = null

    /** Starts the conversation in the channel just accepted: looks up the patient's room in it once the accept has answered. */
    fun startConversation(userId: Long, chatChannelId: Long) {
        viewModelScope.launch {
            // join returns at once when no accept has been started or it has already finished. For
            // example, invokeAccept(7, 3) followed by startConversation(7, 12) delays the room
            // lookup until the auto-accept call has answered.
            acceptJob?.join()
            getAvailableChatRoom(userId, chatChannelId)
        }
    }

    /**
     * Update state of server-side
     */
    fun invokeAccept(userId: Long, queueid: Long) {
        // Each call replaces acceptJob with the new job; an earlier job keeps running and is no
        // longer awaited by startConversation.
        acceptJob = viewModelScope.launch {
            try {
                val pair: Pair<Long, Long> = Pair(userId, queueid)
                val status = autoAcceptUseCase(pair)
                Timber.i("Status auto accept %s", status.toString())
                // Only a status that carries a message produces an event; a status without one
                // emits nothing.
                status.message?.let { message ->
                    chatEvents.emit(Resource.Success(message))
                }
            } catch (throwable: Throwable) {
                // Accept failures reach observers only as an Error event on chatEvents, not as
                // state.
                chatEvents.emit(Resource.Error(exceptionToStringMapper.map(throwable)))
            }

        }
    }

}
