/*
 * Loads the onboarding items through the injected use case and publishes the outcome as a state
 * flow. The flow starts at Loading and moves to Success with the list, or to Error with a mapped
 * message. Each call starts a new load in viewModelScope, so the load survives view recreation.
 */
package dev.quatavel.heal.features.onboarding.introslider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import app.onboarding.OnBoarding
import result.DataState
import app.usecase.RepositoryUseCase

@HiltViewModel
class IntroSliderViewModel @Inject constructor(
    private val onBoardingUseCase: RepositoryUseCase,
    private val exceptionToStringMapper: ErrorMapper,
) : ViewModel() {
    val uiState: MutableStateFlow<DataState<List<OnBoarding>>> =
        MutableStateFlow(DataState.Loading())

    /**
     * Any throwable from execute lands in onFailure instead of escaping, including a
     * ClassCastException when the result is not a List; element types are not checked at runtime.
     */
    fun getOnBoardingListFlow() {
        viewModelScope.launch {
            runCatching {
                @Suppress("UNCHECKED_CAST")
                val items =
                    onBoardingUseCase.execute(Unit) as List<OnBoarding>
                uiState.value = DataState.Success(items)
            }.onFailure { throwable ->
                val message = exceptionToStringMapper.map(throwable)
                uiState.value =
                    DataState.Error(
                        throwable = throwable,
                        message = message,
                    )
            }
        }
    }
}
