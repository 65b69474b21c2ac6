/*
 * Keeps the render flow collected into a ReferralRenderCollector built from the binding and screen
 * while the fragment is at least CREATED. run() suspends until the lifecycle is destroyed.
 */
package dev.quatavel.heal.features.signup.pre

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.TorlaVanBinding
import kotlinx.coroutines.flow.Flow

class ReferralRenderLifecycleAction(
    private val fragment: Fragment,
    private val flow: Flow<Any?>,
    private val binding: TorlaVanBinding,
    private val screen: TorlaVanFragment,
) {
    suspend fun run() {
        // A fresh collector is created each time the lifecycle reaches CREATED
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) { flow.collect(ReferralRenderCollector(binding, screen)) }
    }
}
