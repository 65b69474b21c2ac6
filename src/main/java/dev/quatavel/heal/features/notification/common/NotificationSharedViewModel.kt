/*
 * Holds notification and chat state for notification screens. On creation it builds a paged
 * notification stream cached in the view model's scope. It also asks the chat source to check
 * trial family chat expiration and mirrors that source's loading flow into isLoading.
 * getNotification and getPrerequisiteChat each launch a coroutine that calls a use case, publish
 * its result, and log any failure. PagingLoadStateCallback is delegated to chatSource, except for
 * setHasToBuyPackage.
 */
package dev.quatavel.heal.features.notification.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.chat.model.PrerequisiteChat2
import app.chat.paging.PagingLoadStateCallback
import app.chat.usecase.ChatRepositoryUseCase
import app.error2.ErrorMapper
import repository.GeneralRepository
import app.general.usecase.GeneralSuspendUseCase
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import model.NotificationModel

@HiltViewModel
class NotificationSharedViewModel @Inject constructor(
    generalRepository: GeneralRepository,
    private val prerequisiteChatUseCase: ChatRepositoryUseCase,
    private val chatSource: PagingLoadStateCallback,
    val exceptionToStringMapper: ErrorMapper,
    private val notificationUseCase: GeneralSuspendUseCase
) : ViewModel(), PagingLoadStateCallback by chatSource {


    val notifications=MutableLiveData<List<NotificationModel>>()
    var isLoading: Boolean = false
    private val _prerequisiteChat: MutableStateFlow<PrerequisiteChat2?> = MutableStateFlow(null)
    val prerequisiteChat: StateFlow<PrerequisiteChat2?> = _prerequisiteChat.asStateFlow()

    /**
     * Assigned an empty flow here, then replaced in init, so callers see the cached repository
     * flow once construction finishes.
     */
    var pagingDataFlow: Flow<PagingData<NotificationModel>> = flow { }

    init {
        // cachedIn lets pages already loaded be reused by new collectors for as long as
        // viewModelScope lives.
        pagingDataFlow = generalRepository.getNotifications("").cachedIn(viewModelScope)
        chatSource.checkTrialFamilyChatExpiration()
        viewModelScope.launch {
            // Collection runs until the view model is cleared. isLoading holds only the latest
            // value and notifies no observers.
            chatSource.observeLoading().collect {
                isLoading = it
            }
        }
    }


    fun getNotification(type:String){
        viewModelScope.launch {
            runCatching {
                // A null result sets the LiveData to null. A result that is not a List throws, is
                // only logged, and leaves the previous value in place.
                notifications.value = notificationUseCase.execute(type) as List<NotificationModel>?
            }.onFailure {
                Timber.e(it)
            }
        }
    }



    fun getPrerequisiteChat(chatId: String) {
        viewModelScope.launch {
            // On failure prerequisiteChat is reset to null.
            runCatching {
                _prerequisiteChat.value = prerequisiteChatUseCase.execute(chatId) as PrerequisiteChat2?
            }.onFailure {
                _prerequisiteChat.value = null
                Timber.e(it)
            }
        }
    }

    // Always forwards true, whatever value is passed in.
    override suspend fun setHasToBuyPackage(loading: Boolean) = chatSource.setHasToBuyPackage(true)

}
