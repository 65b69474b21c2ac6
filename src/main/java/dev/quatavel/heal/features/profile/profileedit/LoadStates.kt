/*
 * Loads the states for the given string in the view model's scope and publishes either the list or
 * the mapper's error message to _states.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.result2.LanguageState

fun ProfileUpdateViewModel.getState(state: String) {
    viewModelScope.launch {
        try {
            val stateList = getStateUseCase.execute(state)
            _states.value = LanguageState.LanguageList(stateList)
        } catch (e: Exception) {
            _states.value = LanguageState.Error(exceptionToStringMapper.map(e))
        }
    }
}
