package utils

import app.result2.Resource

/**
 * Hands a screen's state to its renderer: Loading to onLoading, Success to onSuccess, Error to
 * onError; a state not yet requested (null), Initial and Empty show nothing.
 */
fun <T> Resource<T>?.render(renderer: Resource.Renderer<T>) {
    when (this) {
        is Resource.Loading -> renderer.onLoading()
        is Resource.Success -> renderer.onSuccess(value)
        is Resource.Error -> renderer.onError(errorMessage)
        else -> {}
    }
}
