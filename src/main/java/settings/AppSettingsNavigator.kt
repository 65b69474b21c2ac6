package settings

import android.content.Context
import locale.setLanguage

/** The locale switch the language screen applies before it restarts the app. */
object AppSettingsNavigator {
    /** Shows [context]'s resources in the language of [code] ("en", "my"). */
    fun setLocale(context: Context, code: String) = setLanguage(context, code)
}
