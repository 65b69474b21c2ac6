/*
 * Collects the flow only while the fragment is resumed. Each time the fragment resumes, collection
 * restarts with a fresh StateCollector that renders through the callback.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.result2.Resource

suspend fun <T : Any> Fragment.renderWithResumedAlt(
    flow: Flow<Resource<T>>,
    callback: Resource.Callback<T>
) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        flow.collect(StateCollector(callback))
    }
}
