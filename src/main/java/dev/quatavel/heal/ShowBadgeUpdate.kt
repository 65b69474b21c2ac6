package dev.quatavel.heal

import timber.log.Timber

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
    Timber.d("Show notifyBadge %b", showBadge)
}
