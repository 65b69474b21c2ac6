/*
 * Saves the chosen app language into shared preferences from a language code, using the concrete
 * repository's preference storage.
 */
package dev.quatavel.heal.domain.language.usecase

import androidx.core.content.edit
import app.common.DispatcherProvider
import app.core.UnitValue
import dev.quatavel.heal.data.language.LanguageRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import repository.LanguageRepository
import app.locale.Language
import storage.PreferenceStorage

class UpdateLocale(
    dispatcherProvider: DispatcherProvider,
    val repository: LanguageRepository
) : CoroutineUseCase<String, UnitValue>(dispatcherProvider) {

    override suspend fun doExecute(code: String): UnitValue {
        // Requires the repository to be a LanguageRepositoryImpl, and its preference to be a
        // PreferenceStorage further down.
        val prefs = repository as LanguageRepositoryImpl

        // Only "en" and "my" are accepted; any other code throws IllegalArgumentException before
        // anything is written.
        val lang = when (code) {
            "en" -> Language.English.INSTANCE
            "my" -> Language.Malay.INSTANCE
            else -> throw IllegalArgumentException()
        }

        (prefs.preference as PreferenceStorage).preferences.edit { putString("language.key", lang.code) }

        return UnitValue.INSTANCE
    }
}
