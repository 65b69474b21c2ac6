@file:JvmName("LocalizedText")

package text

import app.locale.TextFormatter

/** The text of the user's language from a server field's English and Myanmar values. */
@JvmName("formatPair")
fun TextFormatter.formatBilingual(en: String?, mm: String?): String = localize(en, mm)
