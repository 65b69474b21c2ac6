/*
 * Collects the flow into a ReferralFilledCollector for signUpFragment while the fragment's
 * lifecycle is at least CREATED, restarting collection each time it returns there.
 */
package dev.quatavel.heal.features.signup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class CollectFlowOnLifecycle(
    private val fragment: Fragment,
    private val flow: Flow<*>,
    private val signUpFragment: NewSignUpFragment
) {
    suspend operator fun invoke() {
        // Suspends until the fragment is destroyed and cancels collection whenever the lifecycle
        // drops below CREATED.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect(ReferralFilledCollector(signUpFragment))
        }
    }
}
