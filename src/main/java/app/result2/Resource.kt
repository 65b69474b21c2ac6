/*
 * Request states as a sealed hierarchy: Success and Error carry the result or the message, Loading
 * may carry an optional value, and Initial and Empty carry nothing.
 */
package app.result2

sealed class Resource<T> {
    data class Success<T>(val value: T): Resource<T>()

    data class Error<T>(val errorMessage:String):Resource<T>()

    data class Loading<T>(val value: T? = null) : Resource<T>()

    class Initial<T> : Resource<T>()

    class Empty<T> : Resource<T>()

    /** A screen's handling of the states of one request (see utils.render). */
    interface Renderer<D> {
        fun onSuccess(data: D)

        fun onError(message: String) {}

        fun onLoading() {}
    }

    /**
     * Only onSuccess must be overridden; the other hooks do nothing by default.
     */
    abstract class Callback<D> {

        abstract fun onSuccess(data: D)

        open fun onError(message: String){}

        open fun onStart(){}

        open fun onComplete(){}

        open fun onCancel(){}
    }
}
