/*
 * Collects the given flow into a ChatStateCollector only while the fragment is at least resumed.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.result2.Resource

class CollectFlowsRenderWith1(
    private val fragment: Fragment,
    private val flow: Flow<Resource<*>>,
    private val renderer: Resource.Callback<*>
) {
    suspend operator fun invoke() {
        // repeatOnLifecycle cancels collection below RESUMED and restarts it on each resume;
        // invoke returns only once the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            flow.collect(ChatStateCollector(renderer))
        }
    }
}
