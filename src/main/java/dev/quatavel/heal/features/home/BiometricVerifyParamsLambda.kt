/*
 * Launches the block built by usePinVerification in the fragment's lifecycle scope on each
 * invocation.
 */
package dev.quatavel.heal.features.home

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class BiometricVerifyParamsLambda(private val fragment: HomeFragment): () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch(block = usePinVerification(fragment))
    }
}
