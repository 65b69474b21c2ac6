/*
 * Loads the cities for the given state string in the view model's scope and publishes either the
 * list or the mapper's error message to _cities.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.result2.LanguageState

fun ProfileUpdateViewModel.getCity(state: String) {
    viewModelScope.launch {
        try {
            val cityList = getCityUseCase.execute(state)
            _cities.value = LanguageState.LanguageList(cityList)
        } catch (e: Exception) {
            _cities.value = LanguageState.Error(exceptionToStringMapper.map(e))
        }
    }
}
