/*
 * Reads the stored language key and returns it as a domain.Language, going through the
 * locale.Language enum.
 */
package dev.quatavel.heal.data.language

import locale.Language
import app.locale.TextFormatter
import repository.LanguageRepository
import storage.PreferenceStorage

class LanguageRepositoryImpl(
    val preference: TextFormatter
) : LanguageRepository {

    override suspend fun getLocale(): domain.Language {
        // The cast throws ClassCastException unless preference is also a PreferenceStorage.
        val languageKey = (preference as PreferenceStorage).preferences.getString("language.key", "en")!!
        // Only "my" and "en" are accepted; any other key throws IllegalArgumentException.
        val language = when (languageKey) {
            "my" -> Language.Malay
            "en" -> Language.English
            else -> throw IllegalArgumentException()
        }
        return when (language) {
            Language.Malay -> domain.Language.Malay
            Language.English -> domain.Language.English
        }
    }
}
