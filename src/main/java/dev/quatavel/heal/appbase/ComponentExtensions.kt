/*
 * Launches a coroutine in the given scope that runs block each time the owner reaches RESUMED and
 * cancels it when the owner drops below that state.
 */
package dev.quatavel.heal.appbase

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun Fragment.launchCoroutineOnResumed(
    scope: LifecycleCoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) {
    scope.launch {
        // repeatOnLifecycle is called on the receiver, so it follows that Fragment's own lifecycle
        // rather than the scope's owner.
        repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }
}

internal fun AppCompatActivity.launchCoroutineOnResumed(
    scope: LifecycleCoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) {
    scope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }
}
