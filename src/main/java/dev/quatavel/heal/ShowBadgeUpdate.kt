package dev.quatavel.heal

import hs.a_2

/**
 * Switches no dispatcher itself, so the caller decides which thread touches the fab.
 */
suspend fun updateShowBadge(
    activity: NavHostActivity,
    showBadge: Boolean
) {
    val fabNoti = activity.viewBinding.fab
    if (showBadge) {
        fabNoti.q()
    } else {
        fabNoti.i()
    }
    a_2.a.f("Show notifyBadge %b", showBadge)
}
