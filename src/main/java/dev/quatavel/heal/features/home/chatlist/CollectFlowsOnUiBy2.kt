/*
 * Shows the confirm dialog whenever the boolean flow emits true, collecting only while the
 * lifecycle is at least CREATED.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber

private suspend fun VelnoRexListFragment.collectFlowsOnUiBy2(flow: Flow<Boolean>) {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect {
            withContext(Dispatchers.Main) {
                // A false value shows nothing but is still logged.
                if (it) showConfirmDialog()
            }
            Timber.d("Collected")
        }
    }
}
