/*
 * Drives a chat screen with a practitioner. It looks up an available chat room for a user, mirrors
 * the chat-queue and chat-started values as state flows, and hands queue actions (cancel, update,
 * auto-accept, notify) to use cases. Each action starts a coroutine in viewModelScope and reports
 * through one of three channels: availableChatRoomState for the room lookup, chatListState for
 * file uploads, and the chatEvents shared flow for one-off messages. getAvailableChatRoom stores
 * the found room in chatRoom, which notifySupportChat reads later, so a room must have been found
 * before notifying. Profile data and analytics calls come from the constructor's delegates.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import kotlinx.coroutines.flow.asStateFlow
import analytics.AnalyticsEvents
import androidx.lifecycle.viewModelScope
import chat.ChatRepository
import app.common.Pair2
import app.dashboard.ProfileSource
import dev.quatavel.heal.domain.firestorechat.usecase.CancelChatQueue
import dev.quatavel.heal.domain.firestorechat.usecase.NotifySupportChat
import dev.quatavel.heal.domain.firestorechat.usecase.SendEndChatRoomRequest
import dev.quatavel.heal.domain.firestorechat.usecase.UpdateChatQueue
import dev.quatavel.heal.domain.general.usecase.ClearCurrentChatQueue
import dev.quatavel.heal.domain.general.usecase.SetChatStarted
import dev.quatavel.heal.domain.general.usecase.UpdateCurrentChatQueue
import dev.quatavel.heal.domain.profile.model.User
import dev.quatavel.heal.features.firestorechat.lifecycleaware.LifecycleAwareLiveData
import dev.quatavel.heal.network.exception.NetworkException
import app.di2.BuilderHelpers
import app.error2.ErrorMapper
import app.general.usecase.GeneralFlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber
import model.ChatQueue2
import purchase.BuyPackageLogger
import app.result2.Resource
import result.UiState
import app.chat.model.ChatRoom
import app.ui.common.BaseViewModel
import app.chat.usecase.ChatRepositoryUseCase
import app.common.ChatQueueStatus2

/**
 * Several parameters share the ChatRepositoryUseCase type; each is used for one call only, so
 * which instance goes where decides what each method does.
 */
class ChatWithPractitionerViewModel constructor(
    val chatListRepository: ChatRepository,
    private val uploadSupportChatFileUseCase: ChatRepositoryUseCase,
    private val chatQueueFlowUseCase: GeneralFlowUseCase,
    private val updateCurrentChatQueueUseCase: UpdateCurrentChatQueue,
    private val clearCurrentChatQueueUseCase: ClearCurrentChatQueue,
    private val chatRoomUseCase: ChatRepositoryUseCase,
    private val setChatStartedUseCase: SetChatStarted,
    chatStartedFlowUseCase: GeneralFlowUseCase,
    private val notifySupportChatUseCase: NotifySupportChat,
    sendEndChatRoomRequest: SendEndChatRoomRequest,
    private val cancelChatQueueUseCase: CancelChatQueue,
    private val updateChatQueueUseCase: UpdateChatQueue,
    private val autoAcceptUseCase: ChatRepositoryUseCase,
    private val exceptionToStringMapper: ErrorMapper,
    dataDelegate: ProfileSource,
    analyticsDelegate: AnalyticsEvents
) : BaseViewModel(), ProfileSource by dataDelegate, AnalyticsEvents by analyticsDelegate {

    /**
     * Emits chat room status
     */
    private val availableChatRoomState =
        BuilderHelpers.createResourceStateFlow<Resource<ChatRoom?>>()
    /**
     * A read-only view, so only this class can change the room state.
     */
    val availableChatRoomLiveData: StateFlow<Resource<ChatRoom?>> =
        availableChatRoomState.asStateFlow()

    /**
     * CHAT STARTED
     */
    private var chatStarted: Boolean = false
    /**
     * Starts as false until the use case's flow emits; the init collector keeps it subscribed for
     * as long as viewModelScope lives.
     */
    private val chatStartedFlow: StateFlow<Boolean> = (chatStartedFlowUseCase.flow() as Flow<Boolean>).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        false
    )

    @JvmField
    var chatRoom: ChatRoom? = null
    private var chatRoomDetails = ArrayList<String>()

    /** The open room's members, written into each message. */
    val members: List<String> get() = chatRoomDetails

    /** Records the on-duty chat's state (buy package, cancel ...) with analytics. */
    fun updateStatus(status: events.OnDutyFamilyChat) = trackOnDutyFamilyChat(status)

    // Emits events of the chat
    private val mutableChatEvents = MutableSharedFlow<Resource<Any>>()
    /**
     * With no replay and no buffer, an event emitted while nothing collects is lost rather than
     * kept for a later collector.
     */
    val chatEvents: SharedFlow<Resource<Any>> = mutableChatEvents

    /**
     * Comes from the ProfileSource delegate's getUser.
     */
    val currentUserFlow: Flow<User> = getUser()


    /**
     * It is responsible for uploading the file to the chat.
     */
    private val chatListState: MutableStateFlow<UiState<List<String>>> =
        MutableStateFlow(UiState.Idle())

    private val chatListLiveData: StateFlow<UiState<List<String>>> =
        chatListState.asStateFlow()


    /**
     * Must stay below chatStartedFlow, because initializers and init blocks run top to bottom and
     * the flow would not exist yet if this ran earlier.
     */
    init {

        viewModelScope.launch {
            chatStartedFlow.collect {
                // Timber.tag sets the tag for the next log call only, so it is repeated before
                // each log.
                Timber.tag(TAG)
                Timber.d("chat stared %b", it)
                chatStarted = it
            }
        }
    }

    /**
     * CHAT QUEUE
     */
    val chatQueueFlow: StateFlow<ChatQueue2?> = (chatQueueFlowUseCase.flow() as Flow<ChatQueue2?>).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        null
    )

    fun getAvailableChatRoom(userId: Long) {
        Timber.tag(TAG)
        Timber.d(
            "Get available room ; user_id : %d",
            userId
        )
        // Set before the coroutine starts, so observers see Loading at once.
        availableChatRoomState.value = Resource.Loading(null)
        viewModelScope.launch {
            try {
                Timber.tag(TAG)
                Timber.d("Calling : getAvailableChatRoom")
                // The second slot of the pair is passed as null for this lookup.
                chatRoom = chatRoomUseCase.execute(Pair2(userId, null)) as ChatRoom?

                chatRoom?.let {
                    // The list is replaced, not appended to: after a found room it holds exactly
                    // two strings, agentStatus then clientUserId. If no room is found, the
                    // previous entries stay.
                    chatRoomDetails.clear()
                    chatRoomDetails.add(it.agentStatus.toString())
                    chatRoomDetails.add(it.clientUserId.toString())
                }

                Timber.tag(TAG)
                Timber.d(
                    "Get available room ; chat_room_id : %d : %s", chatRoom?.chatRoomId,
                    chatRoom?.agentName
                )

                // A missing room is reported as Empty, not as an Error.
                if (chatRoom == null)
                    availableChatRoomState.value = Resource.Empty()
                else
                    availableChatRoomState.value = Resource.Success(chatRoom!!)
            } catch (e: Exception) {
                val errorMessage = when (e) {
                    is NetworkException -> {
                        // For a 401 the state is handed to BuyPackageLogger and errorMessage is
                        // null, so no Error is set here; the state stays Loading unless that call
                        // changes it.
                        if (e.errorCode == 401) {
                            BuyPackageLogger.log(
                                "buy_package",
                                availableChatRoomState
                            )
                            null
                        } else {
                            exceptionToStringMapper.map(e)
                        }
                    }

                    else -> {
                        exceptionToStringMapper.map(e)
                    }
                }
                errorMessage?.let { errorMessage ->
                    availableChatRoomState.value = Resource.Error(errorMessage)
                }
            }
        }
    }

    fun clearCurrentChatQueue() {
        viewModelScope.launch {
            clearCurrentChatQueueUseCase.execute(Unit)
        }
    }

    fun setChatStarted(started: Boolean) {
        viewModelScope.launch {
            setChatStartedUseCase.execute(started)
        }
    }

    fun uploadSupportChatFile(
        messageList: List<String>,
        targetRoomDocument: String
    ) {
        // Loading is set first; the coroutine then replaces it with Success holding the returned
        // list, or with Error holding the mapped message.
        chatListState.value = UiState.Loading()
        viewModelScope.launch {
            runCatching {
                val chatList = uploadSupportChatFileUseCase.execute(Pair2(messageList, targetRoomDocument)) as List<String>
                chatListState.value = UiState.Success(chatList)
            }.onFailure {
                Timber.e(it)
                val errorMessage = exceptionToStringMapper.map(it)
                chatListState.value = UiState.Error(errorMessage)
            }
        }
    }

    fun cancelChatQueue(chatQueueId: Long?) {
        viewModelScope.launch {
            // A null id launches the coroutine but calls nothing.
            chatQueueId?.let {
                // The result is discarded, and a failure is neither logged nor emitted.
                kotlin.runCatching {
                    cancelChatQueueUseCase.execute(chatQueueId)
                }
            }
        }
    }

    /**
     * Remove From chat queue and clear current chat queue.
     */
    fun invokeAutoAccept(chatQueueId: String, it: User?) {
        viewModelScope.launch {
            kotlin.runCatching {
                // With no user, the patient id sent is 0.
                val status = autoAcceptUseCase.execute(Pair(chatQueueId, it?.patientId ?: 0L)) as ChatQueueStatus2
                Timber.d("Status auto accept %s", status.toString())
                if (status.cancelChatQueue) {
                    // Here it is the User parameter, since this runCatching has no receiver; a
                    // null userId makes cancelChatQueue skip the cancel. Both calls launch their
                    // own coroutines, so they are not awaited.
                    cancelChatQueue(it?.userId)
                    clearCurrentChatQueue()
                }

                // A status without a message emits nothing.
                status.message?.let {
                    mutableChatEvents.emit(Resource.Success(it))
                }
            }.onFailure {
                // Failures reach chatEvents as Success carrying the mapped message, the same shape
                // as a status message.
                mutableChatEvents.emit(Resource.Success(exceptionToStringMapper.map(it)))
            }
        }
    }


    fun notifySupportChat(chatQueueId: String) {
        viewModelScope.launch {
            kotlin.runCatching {
                notifySupportChatUseCase.execute(
                    Pair2(
                        chatRoom?.chatRoomId?.toString() ?: return@launch,
                        chatQueueId
                    )
                )
            }.onFailure {
                Timber.e(it)
            }
        }
    }


    fun updateChatQueue(userId: Long) {
        viewModelScope.launch {
            kotlin.runCatching {
                updateChatQueueUseCase.execute(userId)
            }
        }
    }

    fun updateCurrentChatQueue(chatQueueId: String) {
        viewModelScope.launch {
            kotlin.runCatching {
                // Only the id is wrapped into a ChatQueue2 before storing.
                updateCurrentChatQueueUseCase.execute(ChatQueue2(chatQueueId))
                Timber.tag(TAG)
                Timber.d("updateCurrentChatQueue : updated")
            }.onFailure {
                Timber.e(it)
            }
        }
    }

    fun getChatListLiveData(
        getChatList: (LifecycleAwareLiveData) -> Unit,
        appointmentId: Long
    ) {
        viewModelScope.launch {
            // The pager is built inside the coroutine, so getChatList is called after this method
            // has already returned.
            val chatList = chatListRepository.createMessagePager(appointmentId)
            getChatList(chatList)
        }
    }

    /** The screen's order of the same call: the room's messages for [appointmentId], then [getChatList]. */
    fun getChatListLiveData(appointmentId: Long, getChatList: (LifecycleAwareLiveData) -> Unit) =
        getChatListLiveData(getChatList, appointmentId)

    /** Tells the screen that the on-duty chat could not be reached. */
    fun showError() {
        // Goes through the same mapper as real failures, so the screen gets the mapped text for
        // this IllegalStateException; like other events it is lost if no one collects.
        viewModelScope.launch { mutableChatEvents.emit(Resource.Error(exceptionToStringMapper.map(IllegalStateException("chat unavailable")))) }
    }

    companion object {
        private const val TAG = "chat_with_practitioner"

    }
}
