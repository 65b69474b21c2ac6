/*
 * Collects nested scroll events and applies each one to the activity's bars on the main thread.
 */
package dev.quatavel.heal

import app.binding.ActivityBinding
import dev.quatavel.heal.features.home.NestedScrollEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun collectNestedScroll(
    nestedScrollFlow: Flow<NestedScrollEvent>,
    activityBinding: ActivityBinding
) {
    // collectLatest cancels the handling of an older event when a newer one arrives, so a quick
    // burst may skip older events.
    nestedScrollFlow.collectLatest { nestedScrollEvent: NestedScrollEvent ->
        emitNestedScrollOnMain(nestedScrollEvent, activityBinding)
    }
}
