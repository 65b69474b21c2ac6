package dev.quatavel.heal.domain.language.usecase

import androidx.core.content.edit
import app.common.DispatcherProvider
import app.core.UnitValue
import dev.quatavel.heal.data.language.LanguageRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import eh.LanguageRepository
import app.locale.Language
import ud.PreferencesWrapper

class UpdateLocale(
    dispatcherProvider: DispatcherProvider,
    val repository: LanguageRepository
) : CoroutineUseCase<String, UnitValue>(dispatcherProvider) {

    override suspend fun provide(code: String): UnitValue {
        // Requires the LanguageRepositoryImpl implementation, or this cast throws.
        val prefs = repository as LanguageRepositoryImpl

        // Only exact "en" and "my" are accepted. Any other code, including empty or upper-case,
        // throws before anything is written.
        val lang = when (code) {
            "en" -> Language.English
            "my" -> Language.Malay
            else -> throw IllegalArgumentException()
        }

        (prefs.preferences as PreferencesWrapper).sharedPreferences.edit { putString("language.key", lang.code) }

        return UnitValue
    }
}
