package dev.quatavel.heal.appbase

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.repeatOnLifecycle
import d.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun Fragment.launchCoroutineOnResumed(
    scope: LifecycleCoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) {
    // Each time the fragment reaches RESUMED, block starts again; it is cancelled when the
    // fragment drops below RESUMED.
    scope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }
}

internal fun b_2.launchCoroutineOnResumed(
    scope: LifecycleCoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) {
    scope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }
}
