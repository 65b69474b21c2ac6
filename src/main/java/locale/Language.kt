package locale

/**
 * The languages the locale store can hold, read from its stored code.
 */
enum class Language {
    Malay,
    English
}
