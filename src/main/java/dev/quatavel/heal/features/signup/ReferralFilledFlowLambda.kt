/*
 * Collects the flow into a new ReferralFilledCollector until the flow ends or the coroutine is
 * cancelled.
 */
package dev.quatavel.heal.features.signup

import kotlinx.coroutines.flow.Flow

class ReferralFilledFlowLambda(
    private val flow: Flow<Any?>,
    private val fragment: NewSignUpFragment,
) {
    suspend operator fun invoke() {
        flow.collect(ReferralFilledCollector(fragment))
    }
}
