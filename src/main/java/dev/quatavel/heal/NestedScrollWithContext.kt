/*
 * Switches to the main dispatcher before passing the event to handleNestedScroll, because that
 * code changes views.
 */
package dev.quatavel.heal

import app.binding.ActivityBinding
import dev.quatavel.heal.features.home.NestedScrollEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun emitNestedScrollOnMain(
    nestedScrollEvent: NestedScrollEvent,
    activityBinding: ActivityBinding
) = withContext(Dispatchers.Main) {
    handleNestedScroll(nestedScrollEvent, activityBinding)
}
