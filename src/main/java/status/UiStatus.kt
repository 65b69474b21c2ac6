package status

/**
 * Whether biometrics can be used on this device: ready (Idle), none enrolled yet (Loading), or
 * unavailable with the BiometricManager code and a message.
 */
sealed class UiStatus {
    object Idle : UiStatus()

    object Loading : UiStatus()

    data class Unavailable(val code: Int, val displayableMessage: String) : UiStatus()
}
