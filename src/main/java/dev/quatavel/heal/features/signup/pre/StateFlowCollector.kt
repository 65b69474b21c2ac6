/*
 * Handles each emitted Resource state on the main dispatcher; only the Error state does anything,
 * running ReferralErrorAction with the fragment and binding.
 */
package dev.quatavel.heal.features.signup.pre

import app.binding.TorlaVanBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.result2.Resource

class StateFlowCollector<T>(
    private val f: TorlaVanFragment,
    private val b: TorlaVanBinding
) : FlowCollector<T> {
    override suspend fun emit(s: T) {
        // Every value is cast to Resource, so a non-Resource emission throws ClassCastException; T
        // must be a Resource type.
        when (val state = s as Resource<*>) {
            is Resource.Loading -> withContext(Dispatchers.Main) {
            }

            is Resource.Success -> withContext(Dispatchers.Main) {
            }

            is Resource.Error -> withContext(Dispatchers.Main) {
                ReferralErrorAction(state, f, b).run()
            }

            is Resource.Empty -> withContext(Dispatchers.Main) {
            }

            else -> withContext(Dispatchers.Main) {
            }
        }
    }
}
