/*
 * Loads the nationality list with no argument and publishes it to _nationalities; on an exception,
 * a LanguageState.Error holding the mapper's message is published instead.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.result2.LanguageState

fun ProfileUpdateViewModel.getNationality() {
    viewModelScope.launch {
        try {
            val nationalitiesList = getNationalityUseCase.execute(Unit)
            _nationalities.value = LanguageState.LanguageList(nationalitiesList)
        } catch (e: Exception) {
            _nationalities.value = LanguageState.Error(exceptionToStringMapper.map(e))
        }
    }
}
