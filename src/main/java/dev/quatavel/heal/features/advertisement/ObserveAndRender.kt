package dev.quatavel.heal.features.advertisement

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import dev.quatavel.heal.helper.render
import app.result2.Resource

/** Render every resource of the flow on the main thread while lifecycle is at least RESUMED. */
internal suspend fun CoroutineScope.observeAndRender(
    f: Fragment,
    flow: Flow<Resource<*>>,
    cb: Resource.Callback<*>,
) {
    // Collection is cancelled on every pause and the flow is collected afresh on each resume.
    f.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        flow.collect { state ->
            withContext(Dispatchers.Main) {
                render(state, cb)
            }
        }
    }
}
