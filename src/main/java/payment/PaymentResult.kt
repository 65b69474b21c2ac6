package payment

/** How the payment page ended: it reached the payment result, failed, or was left by the user. */
sealed class PaymentResult {
    object Success : PaymentResult()

    object Failure : PaymentResult()

    object Cancelled : PaymentResult()
}
