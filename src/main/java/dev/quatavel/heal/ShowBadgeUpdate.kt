/*
 * Shows or hides the notification badge button from a flag, then logs the flag.
 */
package dev.quatavel.heal

import timber.log.Timber

suspend fun updateShowBadge(
    activity: NavHostActivity,
    showBadge: Boolean
) {
    val fabNoti = activity.viewBinding.fabNotifyBadge
    if (showBadge) {
        fabNoti.show()
    } else {
        fabNoti.hide()
    }
    Timber.d("Show notifyBadge %b", showBadge)
}
