/*
 * Sends every value of the flow to a new ReferralCodeCollector and suspends until the flow
 * completes or the caller is cancelled.
 */
package dev.quatavel.heal.features.signup

import app.binding.SignUpBinding
import kotlinx.coroutines.flow.Flow

class ReferralCodeFlowLambda(
    private val flow: Flow<Any?>,
    private val binding: SignUpBinding,
    private val fragment: NewSignUpFragment,
) {
    suspend operator fun invoke() {
        flow.collect(ReferralCodeCollector(binding, fragment))
    }
}
