/*
 * Loads the country list with no filter and publishes it to _countries; on an exception, a
 * LanguageState.Error with the mapper's message replaces it.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.result2.LanguageState

fun ProfileUpdateViewModel.getCountry() {
    viewModelScope.launch {
        try {
            val countryList = getCountryUseCase.execute(Unit)
            _countries.value = LanguageState.LanguageList(countryList)
        } catch (e: Exception) {
            _countries.value = LanguageState.Error(exceptionToStringMapper.map(e))
        }
    }
}
