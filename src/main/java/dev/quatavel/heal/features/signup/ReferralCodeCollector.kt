/*
 * A flow collector that runs ReferralCodeCheck on the main dispatcher for each emitted value and
 * then logs.
 */
package dev.quatavel.heal.features.signup

import app.binding.SignUpBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber

class ReferralCodeCollector<T>(
    private val binding: SignUpBinding,
    private val fragment: NewSignUpFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The check reads views, so it runs on Main; emit suspends until it finishes, so values
        // are handled one at a time.
        withContext(Dispatchers.Main) {
            ReferralCodeCheck(
                value = value as Any,
                binding = binding,
                fragment = fragment,
            )()
        }

        Timber.d("Collected")
    }
}
