/*
 * Restarts referral-code collection each time the host fragment reaches CREATED and cancels it
 * when the lifecycle drops below that state.
 */
package dev.quatavel.heal.features.signup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.SignUpBinding
import kotlinx.coroutines.flow.Flow

 class ReferralCodeRepeatLambda(
     private val hostFragment: Fragment,
     private val flow: Flow<Any?>,
     private val binding: SignUpBinding,
     private val fragment: NewSignUpFragment,
 ) {
    /**
     * repeatOnLifecycle returns only once the lifecycle is destroyed; each restart builds a fresh
     * ReferralCodeFlowLambda.
     */
    suspend operator fun invoke() {
        hostFragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ReferralCodeFlowLambda(flow, binding, fragment)()
        }
    }
}
