package util

import android.content.Context
import locale.setLanguage

/** The language helpers the language sheet calls. */
object StringUtils {
    /** Shows [context]'s resources in the language of [code] ("en", "my"). */
    fun saveLanguage(context: Context, code: String) = setLanguage(context, code)
}
