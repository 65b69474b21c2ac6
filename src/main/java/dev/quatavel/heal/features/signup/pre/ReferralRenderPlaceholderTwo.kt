package dev.quatavel.heal.features.signup.pre

/**
 * run completes immediately and has no side effects for this state.
 */
class ReferralRenderPlaceholderTwo {
    // No action for this render state.
    suspend fun run() {}
}
