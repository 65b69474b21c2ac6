package app.result2

/**
 * What a screen shows for one request: its result, a failure message, or a step of the payment
 * or verification flow.
 */
sealed class PaymentViewState<T> {
    data class Success<T>(@JvmField val data: T) : PaymentViewState<T>()

    data class Error<T>(@JvmField val message: String) : PaymentViewState<T>()

    class Loading<T>(@JvmField val data: T? = null) : PaymentViewState<T>()

    class Idle<T>(@JvmField val data: T? = null) : PaymentViewState<T>()

    class Initial<T>(@JvmField val data: T) : PaymentViewState<T>()

    data class Url<T>(@JvmField val url: String) : PaymentViewState<T>()

    data class Message<T>(@JvmField val message: String) : PaymentViewState<T>()

    data class Verified<T>(@JvmField val registerCode: String) : PaymentViewState<T>()
}
