package dev.quatavel.heal.appbase.biometric.utils

import ui.state.UiState

/**
 * Hands the state to the observer: Loading, Success (a Unit result when none is carried) or Error.
 */
@Suppress("UNCHECKED_CAST")
fun <T> UiState<T>.render(observer: UiState.StateObserver<T>) {
    when (this) {
        is UiState.Loading -> observer.onLoading()
        is UiState.Success -> observer.onSuccess((data ?: Unit) as T)
        is UiState.Error -> observer.onError(message)
        is UiState.Idle -> Unit
    }
}
