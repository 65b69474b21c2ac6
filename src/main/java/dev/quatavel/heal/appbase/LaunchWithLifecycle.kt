package dev.quatavel.heal.appbase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs [block] in [scope] while this owner is at least STARTED, again on each restart. */
fun LifecycleOwner.launchWithLifecycle(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) =
    scope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }
