package dev.quatavel.heal.appbase.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Hands each value of this flow to action for as long as owner lives. */
fun <T> Flow<T>.collectBy(owner: LifecycleOwner, action: suspend (T) -> Unit) {
    owner.lifecycleScope.launch { collect { action(it) } }
}

/** Hands each value of this flow to action on the main thread while owner (an activity) is started. */
fun <T> Flow<T>.collectOnUIBy(owner: LifecycleOwner, action: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect { action(it) } }
    }
}
