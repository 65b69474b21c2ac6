/*
 * Works like collectFlowItems: while resumed, each Resource from the flow is rendered on the main
 * thread with the given callback.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import dev.quatavel.heal.helper.render
import app.result2.Resource

internal suspend fun <T> Fragment.collectRenderState(
    flow: Flow<Resource<T>>,
    item: Resource.Callback<T>
) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        flow.collect(object : FlowCollector<Resource<T>> {
            override suspend fun emit(value: Resource<T>) {
                // The main-thread switch keeps render's work on the UI thread whatever dispatcher
                // the flow emits on.
                withContext(Dispatchers.Main) { render(value, item) }
            }
        })
    }
}
