/*
 * Mirrors the Boolean collector for nullable chat packages: while the fragment stays created, each
 * non-null package opens a chat with its expireIn on the main thread, nulls open nothing, and
 * every value is logged.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import model.TrialFamilyChatPackage

class ChannelCollectOnUi3(private val fragment: Fragment, private val flow: Flow<TrialFamilyChatPackage?>,private val channelFragment: MyChannelFragment) {
    suspend fun collect() {
        // The call returns only once the fragment is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect {
                withContext(Dispatchers.Main){
                    it?.let {
                       channelFragment.openChat(it.expireIn)
                    }
                }
                Timber.d("Collected")
            }
        }
    }
}
