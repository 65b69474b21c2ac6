/*
 * Collects a Resource flow only while the fragment is resumed and hands each value, with its
 * callback, to render on the main thread.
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

internal suspend fun <T> Fragment.collectFlowItems(
    flow: Flow<Resource<T>>,
    item: Resource.Callback<T>
) {
    // Collection restarts on every resume and is cancelled below RESUMED; the call suspends until
    // the lifecycle is destroyed.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        flow.collect(object : FlowCollector<Resource<T>> {
            override suspend fun emit(value: Resource<T>) {
                withContext(Dispatchers.Main) { render(value, item) }
            }
        })
    }
}
