package dev.quatavel.heal.appbase

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope

/** The form the fragments' init blocks call: [fragment] restarts [block] each time it is resumed. */
internal fun launchCoroutineOnResumed(
    fragment: Fragment,
    scope: LifecycleCoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) = fragment.launchCoroutineOnResumed(scope, block)
