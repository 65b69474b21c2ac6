package result

/** State of a one-shot list load: loading, the loaded data, or the error with its message. */
sealed class DataState<T> {
    class Loading<T> : DataState<T>()

    data class Success<T>(val data: T) : DataState<T>()

    data class Error<T>(val throwable: Throwable, val message: String) : DataState<T>()
}
