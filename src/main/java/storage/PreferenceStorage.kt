package storage

import android.content.SharedPreferences
import app.locale.TextFormatter

/**
 * The locale store: the chosen language code under "language.key" ("en" or "my"; "en" when unset).
 */
class PreferenceStorage(val preferences: SharedPreferences) : TextFormatter {

    /** Myanmar text when "my" is chosen and it is present; otherwise the English text. */
    override fun localize(en: String?, mm: String?): String {
        val myanmar = preferences.getString("language.key", "en") == "my"
        return (if (myanmar && !mm.isNullOrEmpty()) mm else en).orEmpty()
    }
}
