package app.locale

/**
 * Picks the text of the language the user chose from a server field's English and Myanmar values.
 */
interface TextFormatter {
    fun localize(en: String?, mm: String?): String
}
