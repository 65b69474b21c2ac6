package app.result

/**
 * Success carries only a value and Error only a message; the other field stays null.
 */
sealed class Resource<T>(
    val value: T? = null,
    val errorMessage: String? = null
) {
    class Success<T>(value: T) : Resource<T>(value)
    class Error<T>(message: String) : Resource<T>(errorMessage = message)
}
