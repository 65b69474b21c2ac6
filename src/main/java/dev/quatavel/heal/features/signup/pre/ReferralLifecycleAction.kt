/*
 * Watches a flow of referral code text while the fragment is at least CREATED and asks the
 * screen's view model to check each non-empty code. Every emission is handled on the main
 * dispatcher and then logged as collected. Collection stops when the lifecycle falls below CREATED
 * and starts over when it returns.
 */
package dev.quatavel.heal.features.signup.pre

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ReferralLifecycleAction(private val fragment: Fragment, private val flow: Flow<Any?>, private val screen: TorlaVanFragment) {
    suspend fun run() {
        val collector = object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                withContext(Dispatchers.Main) {
                    // A null or non-String emission throws ClassCastException here.
                    val code = value as String
                    if (code.isNotEmpty()) {
                        Timber.d("Referral code is filled.")
                        screen.torlaVanViewModel.checkReferralCode(code)
                    }
                }
                // Runs after every emission, including empty codes that were skipped.
                Timber.d("Collected")
            }
        }
        // Suspends until the lifecycle is destroyed, so run() does not return before then.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) { flow.collect(collector) }
    }
}
