package result

/**
 * The state of a one-off request a screen shows: not yet asked, running, done with its data, or
 * failed with a message to show.
 */
sealed class UiState<T> {
    class Idle<T> : UiState<T>()
    class Loading<T> : UiState<T>()
    data class Success<T>(val data: T) : UiState<T>()
    data class Error<T>(val message: String) : UiState<T>()
}
