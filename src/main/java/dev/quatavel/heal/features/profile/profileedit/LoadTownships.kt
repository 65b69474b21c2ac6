/*
 * Loads townships for the given string in the view model's scope and publishes either the
 * resulting list or the mapper's error message to _townships.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.result2.LanguageState

fun ProfileUpdateViewModel.getTownship(township: String) {
    viewModelScope.launch {
        try {
            val townshipList = getTownshipUseCase.execute(township)
            _townships.value = LanguageState.LanguageList(townshipList)
        } catch (e: Exception) {
            _townships.value = LanguageState.Error(exceptionToStringMapper.map(e))
        }
    }
}
