package app.result2

/**
 * The state of a list a screen loads: not asked yet, loading, loaded, empty or failed.
 */
sealed class LanguageState<out T> {
    data class LanguageList<T>(val items: T) : LanguageState<T>() {
        val list: T get() = items
        val value: T get() = items
    }

    data class Error<T>(val message: String) : LanguageState<T>()

    class Loading<T> : LanguageState<T>()

    class Idle<T> : LanguageState<T>()

    class Empty<T> : LanguageState<T>()

    class Failed<T> : LanguageState<T>()
}
