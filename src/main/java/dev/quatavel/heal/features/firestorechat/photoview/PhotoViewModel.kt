/*
 * Turns a chat image reference into a download URL through a suspend use case and publishes the
 * outcome as a Resource state for observers: Loading first, then Success, Empty or Error.
 */
package dev.quatavel.heal.features.firestorechat.photoview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import app.result2.Resource
import app.di2.BuilderHelpers
import app.general.usecase.GeneralSuspendUseCase

class PhotoViewModel(
    private val useCase: GeneralSuspendUseCase,
    private val exceptionToStringMapper: ErrorMapper
) : ViewModel() {

    /**
     * Only this view model writes the state; observers get the read-only view below.
     */
    private val mutableState = BuilderHelpers.createResourceStateFlow<Resource<String?>>()
    val state = mutableState.asStateFlow()

    fun getChatImage(chatImage: String) {
        viewModelScope.launch {
            // Each call launches its own coroutine, so with overlapping calls the last one to
            // finish sets the final state.
            mutableState.value = Resource.Loading(null)
            try {
                // A result that is not a String throws here and ends up as Error below.
                val downloadUrl = useCase.execute(chatImage) as String
                if (downloadUrl.isNotEmpty()) {
                    mutableState.value = Resource.Success(downloadUrl)
                } else {
                    mutableState.value = Resource.Empty()
                }
            } catch (e: Throwable) {
                mutableState.value = Resource.Error(exceptionToStringMapper.map(e))
            }
        }
    }
}
