/*
 * Runs collectFlowState3 while the fragment is RESUMED. It cancels on pause, restarts on resume
 * and returns once the lifecycle is destroyed.
 */
package dev.quatavel.heal.features.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.result2.Resource

internal suspend fun Fragment.renderWith3(
    flow: Flow<Resource<*>>,
    callback: Resource.Callback
) = repeatOnLifecycle(Lifecycle.State.RESUMED) {
    collectFlowState3(flow, callback)
}
