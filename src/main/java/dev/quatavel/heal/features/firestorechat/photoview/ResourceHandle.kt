package dev.quatavel.heal.features.firestorechat.photoview

import app.result2.Resource

/**
 * Hands one state to [callback]: a value to onSuccess (a null value as the empty state), a failure to onError,
 * loading to onComplete (the screen shows its progress then), no data to onCancel and the initial state to onStart.
 */
fun <T : Any> Resource<out T?>.handle(callback: Resource.Callback<T>) {
    when (this) {
        is Resource.Success -> value?.let { callback.onSuccess(it) } ?: callback.onCancel()
        is Resource.Error -> callback.onError(errorMessage)
        is Resource.Loading -> callback.onComplete()
        is Resource.Empty -> callback.onCancel()
        is Resource.Initial -> callback.onStart()
    }
}
