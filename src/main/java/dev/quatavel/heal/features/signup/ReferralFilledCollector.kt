/*
 * For each value of the filled-code flow, runs ReferralFilledCheck on the main dispatcher and then
 * logs.
 */
package dev.quatavel.heal.features.signup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber

class ReferralFilledCollector<T>(
    private val fragment: NewSignUpFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null value fails at the cast to Any, before the check runs.
        withContext(Dispatchers.Main) {
            ReferralFilledCheck(
                value = value as Any,
                fragment = fragment,
            )()
        }

        Timber.d("Collected")
    }
}
