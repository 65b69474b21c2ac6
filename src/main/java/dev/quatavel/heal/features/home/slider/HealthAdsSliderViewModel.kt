/*
 * Supplies the slider's list as a state flow that starts as Loading and becomes Success with a
 * fixed three-item list, or Error with a mapped message if anything throws.
 */
package dev.quatavel.heal.features.home.slider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.result2.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import javax.inject.Inject

@HiltViewModel
class HealthAdsSliderViewModel @Inject constructor(
    val exceptionToStringMapper: ErrorMapper
) : ViewModel() {
    val uiState = MutableStateFlow<Resource<List<String>>>(Resource.Loading())

    fun getOnBoardingListFlow() {
        viewModelScope.launch {
            try {
                // The pager uses only this list's size, one page per entry.
                val imageUrls = listOf("Hola", "Hola", "Hola")
                uiState.value = Resource.Success(imageUrls)

            } catch (e: Throwable) {
                val errorMessage = exceptionToStringMapper.map(e)
                uiState.value = Resource.Error(errorMessage)
            }

        }
    }
}
