/*
 * Handles each value a flow emits as a Boolean. On the main thread, a false value with a non-empty
 * referral code field copies that text into the fragment's stringState.
 */
package dev.quatavel.heal.features.signup.pre

import app.binding.TorlaVanBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber

class TorlaVanFlowCollector<T>(
    private val binding: TorlaVanBinding,
    private val fragment: TorlaVanFragment,
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // The view and state access needs the main thread, whatever dispatcher the emit comes from.
    withContext(Dispatchers.Main) {
      // This is an unchecked cast, so any value that is not a Boolean throws ClassCastException
      // here.
      val result = value as Boolean
      with(binding) {
        if (edReferralCode.length() > 0 && !result)
            fragment.stringState.value = edReferralCode.text.toString()
      }
    }
    Timber.d("Collected")
  }
}
