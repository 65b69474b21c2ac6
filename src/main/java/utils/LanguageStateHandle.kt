package utils

import app.result2.LanguageState

/** Hands this state to the matching action: loading, the loaded items, or the error's message. */
fun <T> LanguageState<T>.handle(onLoading: () -> Unit, onSuccess: (T) -> Unit, onError: (String) -> Unit) {
    when (this) {
        is LanguageState.Loading -> onLoading()
        is LanguageState.LanguageList -> onSuccess(items)
        is LanguageState.Error -> onError(message)
        else -> Unit
    }
}
