package app.result2

/**
 * One reading of a chat's latest message: the message, or the reason there is none to show (an empty chat, a
 * failed read).
 */
sealed class ChatResult<out T> {
    data class Success<T>(val value: T) : ChatResult<T>()

    data class Error<T>(val message: String) : ChatResult<T>()

    companion object {
        /** Hands a success's value to [onSuccess] and an error's message to [onError]. */
        @JvmStatic
        fun <T> handleState(state: ChatResult<T>, onSuccess: (T) -> Any?, onError: (String) -> Any?) {
            when (state) {
                is Success -> onSuccess(state.value)
                is Error -> onError(state.message)
            }
        }
    }
}
