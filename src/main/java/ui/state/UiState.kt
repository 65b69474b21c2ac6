package ui.state

/**
 * The state of one screen action (such as a biometric sign-up or check): idle, loading, done, or
 * failed with a message and an optional code.
 */
sealed class UiState<out T> {
    open class Idle<T> : UiState<T>()

    /** The idle state under the name the home screen resets with. */
    class StateIdle<T> : Idle<T>()

    class Loading<T> : UiState<T>()

    class Success<T>(val data: T? = null) : UiState<T>()

    class Error<T>(val message: ErrorMessage) : UiState<T>()

    data class ErrorMessage(val message: String, val code: Int? = null)

    /** Told about each state a screen renders; idle states are not reported. */
    interface StateObserver<T> {
        fun onLoading()

        fun onSuccess(data: T)

        fun onError(message: ErrorMessage)
    }
}
