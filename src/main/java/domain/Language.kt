package domain

/**
 * The app's two display languages, as the domain layer sees them.
 */
enum class Language {
    Malay,
    English
}
