/*
 * Shows the activation dialog on the given chat list fragment whenever the Boolean flow emits
 * true, collecting only while the receiver's lifecycle is at least CREATED.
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

private suspend fun Fragment.collectActivateFlow(flow: Flow<Boolean>, fragment: ChatListFragment) {
    val state = Lifecycle.State.CREATED
    repeatOnLifecycle(state) {
        flow.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // Dialogs must be shown on the main thread, so the flag is checked there; false
                // emissions do nothing but are still logged.
                withContext(Dispatchers.Main) {
                    if (value) {
                        ChatListFragment.DEFAULT_INDEX
                        fragment.showActivateDialog()
                    }
                }
                Timber.d("Collected")
            }
        })
    }
}
