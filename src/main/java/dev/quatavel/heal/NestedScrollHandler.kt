/*
 * Maps a scroll direction to calls on the app bar, bottom bar and floating button: Down calls i on
 * all three, and Up calls q on all three.
 */
package dev.quatavel.heal

import app.binding.ActivityBinding
import dev.quatavel.heal.features.home.NestedScrollEvent

fun handleNestedScroll(
    nestedScrollEvent: NestedScrollEvent,
    activityBinding: ActivityBinding
) {
    when (nestedScrollEvent) {
        NestedScrollEvent.Down -> {
            activityBinding.run {
                appBar.i()
                bottomBar.i()
                fab.i()
            }
        }

        NestedScrollEvent.Up -> {
            activityBinding.run {
                appBar.q()
                bottomBar.q()
                fab.q()
            }
        }
    }
}
