/*
 * Backs the chat list screen by exposing a cached paged chat list, the signed-in user's mid-wide
 * chat rooms and the family-chat trial state as StateFlows. On creation it follows the user flow,
 * storing each user and reloading the rooms, and separately fetches trial eligibility. Trial
 * actions fetch the patient's family-chat package, then either start activation or publish the
 * package for a dialog or for navigation. Activation re-checks the package after a true result and
 * opens the family chat on a 422 error. Dialog and navigation values stay set until
 * resetTrialStates clears them, and many getters at the end are extra names for the same flows.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.dashboard.ProfileSource
import app.chat.paging.PagingLoadStateCallback
import app.error2.ErrorMapper
import app.result2.Resource
import app.ui.common.BaseViewModel
import analytics.AnalyticsEvents
import dev.quatavel.heal.data.firestorechat.repository_impl.ChatRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import dev.quatavel.heal.domain.profile.model.User
import dev.quatavel.heal.network.exception.NetworkException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import model.TrialFamilyChatPackage
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import navigation.NavHelper
import repository.ChatRepository

/**
 * The three interfaces are implemented by forwarding to the injected delegates, so their members
 * can be called directly on this ViewModel.
 */
class ChatListViewModel(
    private val chatRepository: ChatRepository,
    private val trialActivationUseCase: CoroutineUseCase<Long, Boolean>,
    private val familyChatPackageUseCase: CoroutineUseCase<Long, TrialFamilyChatPackage>,
    private val exceptionToStringMapper: ErrorMapper,
    private val dataDelegate: ProfileSource,
    private val chatDelegate: PagingLoadStateCallback,
    private val analyticsDelegate: AnalyticsEvents,
    private val trialStatusUseCase: CoroutineUseCase<Unit, Boolean>
) : BaseViewModel(), ProfileSource by dataDelegate, PagingLoadStateCallback by chatDelegate,
    AnalyticsEvents by analyticsDelegate {
    /**
     * cachedIn shares one paged stream among collectors for the life of viewModelScope, so a
     * screen that collects again gets the cached pages instead of a fresh load.
     */
    val chatListPaging = (chatRepository as ChatRepositoryImpl).getChatList().cachedIn(viewModelScope)
    private var isTrialEligible: Boolean = false
    private val _trialFamilyChatPackage = MutableStateFlow<Resource<TrialFamilyChatPackage>>(Resource.Initial())
    val trialFamilyChatPackage = _trialFamilyChatPackage.asStateFlow()

    private val _activeTrialFamilyChatPackage = MutableStateFlow<Resource<Boolean>>(Resource.Initial())
    val activeTrialFamilyChatPackage = _activeTrialFamilyChatPackage.asStateFlow()

    private val _trialActivationDialog = MutableStateFlow<String?>(null)

    private val _isActivatingTrial = MutableStateFlow(false)
    val isActivatingTrial = _isActivatingTrial.asStateFlow()

    private val _goToFamilyChat = MutableStateFlow<TrialFamilyChatPackage?>(null)


    /**
     * The user collector in init sets this, and patientId and the room query read it, so writing
     * it from outside changes which user they use.
     */
    var currentUser: User? = null
    /**
     * The signed-in user's patient id: the collected user's, or, before the first user has
     * arrived, the one the user flow gives next.
     */
    private suspend fun patientId() = currentUser?.patientId ?: getUser().first().patientId
    /**
     * midWideChatRooms wraps this instance once, at construction, so reassigning the var would
     * leave collectors on the old flow.
     */
    private var _midWideChatRooms = MutableStateFlow<Resource<List<MidWideChatRoom>>>(Resource.Initial())
    val midWideChatRooms = _midWideChatRooms.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels the block for an older user, but getMidWideChatRoom launches
            // its own coroutine, so an earlier room load keeps running and whichever load finishes
            // last sets the state.
            getUser().collectLatest { user ->
                currentUser = user

                // Set user id for logging
                NavHelper.logUserId(user.userId.toString())

                getMidWideChatRoom()
            }
        }
        viewModelScope.launch {
            // Runs alongside the user collector, so isTrialEligible is false until the use case
            // returns.
            isTrialEligible = trialStatusUseCase.invoke(Unit)
        }
    }

    private fun getMidWideChatRoom() {
        viewModelScope.launch {
            _midWideChatRooms.value = Resource.Loading()
            try {
                // A call before any user has arrived, for example through refreshChatRooms,
                // queries with user id 0.
                val list = chatRepository.getMidWideChatRoom(currentUser?.userId ?: 0L)
                Timber.tag("mid-wide").d("getMidWideChatRoom %s", list.size)
                // An empty list becomes Resource.Empty rather than Success, so screens can tell
                // "no rooms" apart from loaded rooms.
                if (list.isNotEmpty()) {
                    _midWideChatRooms.value = Resource.Success(list)
                    Timber.tag("chat-list").d("chat rooms [%s]", list.size)
                } else {
                    _midWideChatRooms.value = Resource.Empty()
                }
            } catch (e: Throwable) {
                _midWideChatRooms.value = Resource.Error(exceptionToStringMapper.map(e))
            }
        }
    }

    suspend fun flowTrialActivationDialog() {
        try {
            // Get family chat package details
            val familyChatPackage = familyChatPackageUseCase.invoke(patientId())
            // Check if user is eligible for trial and FC trial is not active
            if (familyChatPackage.canActive && !familyChatPackage.trailActive ) {
                // User is eligible for trial and trial is not active
                _isActivatingTrial.value = true
                // Returns at once because activation runs in its own coroutine; its result arrives
                // later through activeTrialFamilyChatPackage.
                activateTrialFamilyChat(true)
            } else {
                // Otherwise publish the package state for the trial activation dialog
                _trialActivationDialog.value = familyChatPackage.isActive
            }
        } catch (e: Throwable) {
            // Errors are ignored
        }

    }

    suspend fun flowGoToFamilyChat() {
        try {
            // Get family chat package details
            val familyChatPackage = familyChatPackageUseCase.invoke(patientId())
            // Check if user is eligible for trial and FC trial is not active
            if (familyChatPackage.canActive && !familyChatPackage.trailActive ) {
                // User is eligible for trial and trial is not active
                _isActivatingTrial.value = true
                // Shares its eligibility test with flowTrialActivationDialog; only the
                // non-eligible branch differs, publishing the whole package for navigation.
                activateTrialFamilyChat(true)
            } else {
                // User has active trial or other package then go to FC screen
                _goToFamilyChat.value = familyChatPackage
            }
        } catch (e: Throwable) {
            // Errors are ignored
        }
    }

    /** Activates the family-chat trial; isTrial marks the activation in progress. */
    private fun activateTrialFamilyChat(isTrial: Boolean) {
        // Only resetTrialStates sets this flag back to false; no activation outcome clears it.
        _isActivatingTrial.value = isTrial
        activeTrialFamilyChatPackage()
    }

    // Reset trial states
    fun resetTrialStates() {
        // Returns all five trial flows to their starting values so a screen collecting them does
        // not react again to an already-handled dialog, navigation or result.
        _trialFamilyChatPackage.value = Resource.Initial()
        _activeTrialFamilyChatPackage.value = Resource.Initial()
        _trialActivationDialog.value = null
        _isActivatingTrial.value = false
        _goToFamilyChat.value = null

    }

    fun getTrialFamilyChatPackage() {
        // The placeholder package gives collectors a non-null value while the request runs.
        _trialFamilyChatPackage.value = Resource.Loading(TrialFamilyChatPackage("", false, false))
        viewModelScope.launch {
            try {
                val res = familyChatPackageUseCase.invoke(patientId())
                // isActive is compared with the string "true", so a package whose isActive is
                // "true" publishes nothing and the state stays Loading.
                if (res.isActive != "true"){
                    _trialFamilyChatPackage.value = Resource.Success(res)
                }

            } catch (e: Throwable) {
                _trialFamilyChatPackage.value = Resource.Error(exceptionToStringMapper.map(e))
            }
        }
    }

    fun activeTrialFamilyChatPackage() {
        _activeTrialFamilyChatPackage.value = Resource.Loading()
        viewModelScope.launch {
            try {
                val result = trialActivationUseCase.invoke(patientId())
                _activeTrialFamilyChatPackage.value = Resource.Success(result)
                // A true result re-runs the dialog flow, which fetches the package again to decide
                // between another activation and the dialog.
                if (result) {
                    flowTrialActivationDialog()
                }
            } catch (e: Throwable) {
                if (e is NetworkException) {
                    // A 422 from the activation call is treated as success and leads to the family
                    // chat; any other NetworkException code publishes nothing, so the state stays
                    // Loading, for example on a 500.
                    if (e.errorCode == 422) {
                        _activeTrialFamilyChatPackage.value = Resource.Success(true)
                        flowGoToFamilyChat()
                    }
                } else {
                    _activeTrialFamilyChatPackage.value = Resource.Error(exceptionToStringMapper.map(e))
                }
            }
        }
    }


    // The tab screens read these states and calls under the following names.
    val chatListPagingFlow get() = chatListPaging
    /**
     * These getters return the same StateFlow instances as the properties they alias, so
     * collecting either name observes the same state.
     */
    val trialFamilyChatPackageFlow get() = trialFamilyChatPackage
    val activeTrialFamilyChatPackageFlow get() = activeTrialFamilyChatPackage
    val trialActivationDialogState = _trialActivationDialog.asStateFlow()
    val goToFamilyChatState = _goToFamilyChat.asStateFlow()
    val midWideChatRoomsState get() = midWideChatRooms
    val chatMidWideState get() = midWideChatRooms

    fun resetStates() = resetTrialStates()

    fun loadTrialFamilyChatPackage() = getTrialFamilyChatPackage()

    val chatPagingData get() = chatListPaging
    /**
     * Despite its name, this is the trial activation dialog state, a nullable String, not the
     * package.
     */
    val trialChatDetail get() = trialActivationDialogState
    val activationState get() = activeTrialFamilyChatPackage
    val activateTrialState get() = activeTrialFamilyChatPackage

    fun activateTrial() = activeTrialFamilyChatPackage()

    fun refreshChatRooms() = getMidWideChatRoom()

    // The support-chat row: activates the trial when eligible, else opens the family chat.
    fun createChat() {
        // Eligibility failures are swallowed inside flowGoToFamilyChat, so a failed check gives
        // the screen no state change.
        viewModelScope.launch { flowGoToFamilyChat() }
    }

    /**
     * Runs the family-chat flow only; it does not load the mid-wide rooms.
     */
    fun loadMidWideSupport() = createChat()

    // The Discover tab reads the mid-wide rooms and their load error under these names.
    val midWideAndSupportChats get() = midWideChatRooms.map { (it as? Resource.Success)?.value.orEmpty() }
    /**
     * Emits null for every state except Error, so collectors see the mapped message only after a
     * failed room load.
     */
    val errorMessage get() = midWideChatRooms.map { (it as? Resource.Error)?.errorMessage }
}
