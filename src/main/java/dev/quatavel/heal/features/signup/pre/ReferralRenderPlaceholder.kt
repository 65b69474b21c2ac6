package dev.quatavel.heal.features.signup.pre

/**
 * run completes immediately without suspending or touching any state.
 */
class ReferralRenderPlaceholder {
    // No action for this render state.
    suspend fun run() {}
}
