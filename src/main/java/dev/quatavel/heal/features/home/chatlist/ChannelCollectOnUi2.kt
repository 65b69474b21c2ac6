/*
 * While the fragment stays created, each true value from the flow shows the channel fragment's
 * confirm dialog on the main thread, and every value, true or false, is then logged.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class ChannelCollectOnUi2(private val fragment: Fragment, private val flow: Flow<Boolean>,private val channelFragment: MyChannelFragment) {
    suspend fun collect() {
        // Suspends the caller until the fragment is destroyed, which cancels the collection.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect {
                withContext(Dispatchers.Main){
                    if (it){
                        channelFragment.showConfirmDialog()
                    }
                }
                Timber.d("Collected")
            }
        }
    }
}
