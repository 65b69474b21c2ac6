/*
 * Collects the rendered-state flow while the owner is at least CREATED and cancels collection when
 * it drops below that.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow

suspend fun repeatRenderedState(owner: LifecycleOwner, flow: SharedFlow<Any?>, activity: ChatWithPractitionerActivity) {
    val state = Lifecycle.State.CREATED
    // Suspends until the lifecycle is destroyed.
    owner.repeatOnLifecycle(state) {
        collectRenderedState(flow, activity)
    }
}
