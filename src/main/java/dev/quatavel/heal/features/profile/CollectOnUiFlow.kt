/*
 * Ties CollectFlowBlock collection of a flow to the fragment's lifecycle.
 */
package dev.quatavel.heal.features.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.ProfileBinding
import kotlinx.coroutines.flow.Flow

internal class CollectOnUiFlow<T>(
    private val fragment: Fragment,
    private val flow: Flow<T>,
    private val profile: ProfileFragment,
    private val collector: ProfileBinding
) {
    suspend fun collect() {
        // Starts the block once CREATED is reached and cancels it on destroy; collect suspends
        // until then.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            CollectFlowBlock(flow, profile, collector).collect()
        }
    }
}
