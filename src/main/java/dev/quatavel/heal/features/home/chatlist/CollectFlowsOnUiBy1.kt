/*
 * Passes the flow to collectFlowsOnUiBy1Block, restarting that block each time the lifecycle
 * reaches CREATED.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun <T: Any> VelnoRexListFragment.collectFlowsOnUiBy1(flow: Flow<T?>) {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectFlowsOnUiBy1Block(flow)
    }
}
