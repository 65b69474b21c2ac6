/*
 * Holds the chosen language in a StateFlow that starts as English and is refreshed from
 * GetCurrentLocaleUseCase. updateLanguage saves through UpdateLocale and then reloads, so the flow
 * shows the stored value after each save. localeChanged is a plain flag written and read by the
 * fragment, not part of the flow.
 */
package dev.quatavel.heal.features.languagechange

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.quatavel.heal.domain.language.usecase.UpdateLocale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import timber.log.Timber
import domain.Language
import usecase.GetCurrentLocaleUseCase
import javax.inject.Inject

@HiltViewModel
class LanguageChangeViewModel @Inject constructor(private val currentLocaleUseCase: GetCurrentLocaleUseCase,
                                                  private val updateLocaleUseCase: UpdateLocale,
                                                  private val exceptionToStringMapper: ErrorMapper) : ViewModel() {


    // Use StateFlow for locale management
    private val localeState = MutableStateFlow<Language?>(Language.English)

    fun getCurrentLocale(){
        viewModelScope.launch {
            val result = runCatching {
                // The assignment sits inside runCatching, so a throwing read leaves the previous
                // value in place and only logs the mapped error.
                localeState.value = currentLocaleUseCase.execute(Unit)
            }
            result.onFailure {
                Timber.d(exceptionToStringMapper.map(it))
            }
        }
    }

    // Expose read-only StateFlow
    val localeFlow: StateFlow<Language?> = localeState.asStateFlow()

    // Track locale changes
    var localeChanged = false

    // Method to change language, involves suspending function
    fun updateLanguage(language: String) {
        viewModelScope.launch{
            updateLocaleUseCase.execute(language)
            // Runs after execute returns in the same coroutine, so the reload sees the saved
            // value.
            getCurrentLocale()
        }
    }

    /** The language sheet's names for the calls above. */
    fun start() = getCurrentLocale()

    val state: StateFlow<Language?> get() = localeFlow

    fun setLanguage(language: String) = updateLanguage(language)
}
