/*
 * Runs collectFlowsBlock for the flow and chat list, restarting it whenever the receiver's
 * lifecycle re-enters CREATED.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun Fragment.collectFlowsRepeatedly(flow: Flow<Any?>, chatList: ChatListFragment) {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectFlowsBlock(flow, chatList)
    }
}
