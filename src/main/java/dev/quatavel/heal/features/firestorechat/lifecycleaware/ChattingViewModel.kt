/*
 * Backs the chat screen. On creation it follows the user stream from getUser() and caches the
 * user's id, which later calls use to build the message pager. Prerequisite chats and file uploads
 * run on viewModelScope and publish into state flows. Upload status moves from Loading to the
 * uploaded list or a mapped Error. Failures are logged rather than thrown, and notifications are
 * fire-and-forget.
 */
package dev.quatavel.heal.features.firestorechat.lifecycleaware

import analytics.AnalyticsEvents
import androidx.lifecycle.viewModelScope
import app.ui.common.BaseViewModel
import chat.ChatRepository
import app.chatsettings.ChatNotifySetting
import app.common.Pair2
import app.dashboard.ProfileSource
import dev.quatavel.heal.domain.firestorechat.usecase.NotifyVelnoRex
import dev.quatavel.heal.domain.profile.model.User
import timber.log.Timber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.chat.model.PrerequisiteChat2
import app.result2.LanguageState
import app.chat.usecase.ChatRepositoryUseCase

class ChattingViewModel(
    val chatListRepository: ChatRepository,
    private val uploadChatFileUseCase: ChatRepositoryUseCase,
    private val chatNotifySetting: ChatNotifySetting,
    private val getPrerequisiteChatUseCase: ChatRepositoryUseCase,
    private val notifyVelnoRexUseCase: NotifyVelnoRex,
    private val dataDelegate: ProfileSource,
    private val analyticsDelegate: AnalyticsEvents,

    ) : BaseViewModel(), ProfileSource by dataDelegate, AnalyticsEvents by analyticsDelegate {

    var userId: Long = 0L
    var currentUser: User? = null
    var chatIds: List<String> = listOf()

    private var _prerequisiteChatFlow =
        MutableStateFlow<PrerequisiteChat2?>(null)
    val prerequisiteChatFlow = _prerequisiteChatFlow.asStateFlow()

    /**
     * collectLatest keeps updating these fields on every new user; until the first emission userId
     * stays 0 and chatIds empty.
     */
    init {
        viewModelScope.launch {
            getUser().collectLatest {
                userId = it.userId
                currentUser = it
                chatIds = arrayListOf(userId.toString())
            }
        }
    }


    private val _uploadChatFileFlow = MutableStateFlow<LanguageState<List<String>>?>(LanguageState.Idle())
    val uploadChatFileFlow = _uploadChatFileFlow.asStateFlow()


    /**
     * Reads userId when the coroutine runs, so calling before the user arrives builds the pager
     * for id 0; the result comes through onResult, not a return value.
     */
    fun getChatListLiveData(onResult: (LifecycleAwareLiveData) -> Unit) {
        viewModelScope.launch {
            val liveData = chatListRepository.createMessagePager(userId)
            onResult(liveData)
        }
    }


    fun getPrerequisiteChat(prerequisiteChatId: String) {
        viewModelScope.launch {
            runCatching {
                // The use case result is cast, so a different type throws ClassCastException,
                // which runCatching logs, leaving the flow unchanged.
                val prerequisiteChat = getPrerequisiteChatUseCase.execute(prerequisiteChatId) as PrerequisiteChat2
                _prerequisiteChatFlow.value = prerequisiteChat
            }.onFailure {
                Timber.e(it)
            }
        }
    }

    fun notifyVelnoRex(chatId: String, recipientId: String) {
        viewModelScope.launch {
            runCatching {
                notifyVelnoRexUseCase.execute(Pair2(chatId, recipientId))
            }.onFailure {
                Timber.e(it)
            }
        }
    }


    fun uploadChatFile(files: List<String>, chatId: String) {
        // Set before launching so the state shows Loading from the moment of the call.
        _uploadChatFileFlow.value = LanguageState.Loading()
        viewModelScope.launch {
            runCatching {
                val uploadedFiles = uploadChatFileUseCase.execute(Pair2(files, chatId)) as List<String>
                _uploadChatFileFlow.value = LanguageState.LanguageList(uploadedFiles)
            }.onFailure {
                Timber.e(it)
                // getExceptionMapper() turns the throwable into the Error payload; the state then
                // stays Error until the next upload.
                _uploadChatFileFlow.value = LanguageState.Error(getExceptionMapper().map(it))
            }
        }
    }
}
