package dev.quatavel.heal.features.firestorechat.photoview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flowextensions.asReadOnly
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import app.result2.Resource
import stateflow.createCoroutineExceptionHandler
import app.general.usecase.GeneralSuspendUseCase

class PhotoViewModel(
    private val useCase: GeneralSuspendUseCase,
    private val exceptionToStringMapper: ErrorMapper
) : ViewModel() {

    private val mutableState = createCoroutineExceptionHandler<Resource<String?>>()
    val state = mutableState.asReadOnly()

    fun getChatImage(chatImage: String) {
        viewModelScope.launch {
            // Loading replaces any earlier result before the request starts.
            mutableState.value = Resource.Loading(null)
            try {
                val downloadUrl = useCase.invokeWithString(chatImage)
                // An empty URL becomes Empty rather than Success, so Success always carries a
                // non-empty URL.
                if (downloadUrl.isNotEmpty()) {
                    mutableState.value = Resource.Success(downloadUrl)
                } else {
                    mutableState.value = Resource.Empty()
                }
            } catch (e: Throwable) {
                // Failures reach the view as a mapped message instead of escaping the coroutine.
                mutableState.value = Resource.Error(exceptionToStringMapper.map(e))
            }
        }
    }
}
