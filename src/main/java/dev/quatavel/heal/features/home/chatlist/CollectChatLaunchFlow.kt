/*
 * Opens a chat with the package's expiry value each time the flow emits a non-null package,
 * collecting only while the receiver's lifecycle is at least CREATED.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber
import model.TrialFamilyChatPackage

private suspend fun Fragment.collectChatLaunchFlow(flow: Flow<TrialFamilyChatPackage?>, fragment: ChatListFragment) {
    val state = Lifecycle.State.CREATED
    repeatOnLifecycle(state) {
        flow.collect(object : FlowCollector<TrialFamilyChatPackage?> {
            override suspend fun emit(value: TrialFamilyChatPackage?) {
                withContext(Dispatchers.Main) {
                    // Null emissions are skipped without opening anything, but the debug line
                    // below is still logged for them.
                    value?.let { pkg ->
                        fragment.openChat(pkg.expireIn)
                    }
                }
                Timber.d("Collected")
            }
        })
    }
}
