/*
 * Opens a chat with each non-null TrialFamilyChatPackage's expireIn value, collecting only while
 * the lifecycle is at least CREATED.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber
import model.TrialFamilyChatPackage

private suspend fun VelnoRexListFragment.collectFlowsOnUiBy3(flow: Flow<TrialFamilyChatPackage?>) {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect {
            withContext(Dispatchers.Main) {
                // A null value opens nothing, but the debug line below still logs it.
                it?.run {
                    openChat(expireIn)
                }
            }
            Timber.d("Collected")
        }
    }
}
