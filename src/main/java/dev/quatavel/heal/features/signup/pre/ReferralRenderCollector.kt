package dev.quatavel.heal.features.signup.pre

import app.binding.TorlaVanBinding
import app.result2.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Renders each referral-check state on the main thread: a success logs that the code is right, an
 * error opens the invalid-code dialog, and the other states show nothing.
 */
class ReferralRenderCollector(
    private val binding: TorlaVanBinding,
    private val screen: TorlaVanFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        withContext(Dispatchers.Main) {
            when (val state = value as Resource<*>) {
                is Resource.Loading -> ReferralRenderPlaceholder().run()
                is Resource.Success -> ReferralCorrectAction(state).run()
                is Resource.Error -> ReferralErrorAction(state, screen, binding).run()
                else -> ReferralRenderPlaceholderTwo().run()
            }
        }
    }
}
