/*
 * Collects the flow into a RenderCollector whenever the fragment's lifecycle is at least CREATED,
 * cancelling and restarting collection with it.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun Fragment.collectRenderOnUI(flow: Flow<Any?>, renderer: ProfileUpdateFragment) {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect(RenderCollector(renderer))
    }
}
