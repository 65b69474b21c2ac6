/*
 * Renders each Resource emitted by the flow through the callback on the main thread, but only
 * while the fragment is resumed.
 */
package dev.quatavel.heal.features.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dev.quatavel.heal.helper.render as renderResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.result2.Resource

class RenderWithAction(private val fragment: Fragment, private val flow: Flow<Resource<*>>, private val event: Resource.Callback<*>) {
    suspend operator fun invoke() {
        // Leaving RESUMED cancels collection; returning to it starts a new collect of the flow.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            flow.collect { buy ->
                withContext(Dispatchers.Main) {
                    renderResource(buy, event)
                }
            }
        }
    }
}
