/*
 * Maps a clicked adapter position to its notification and passes it to the adapter's click
 * handler.
 */
package dev.quatavel.heal.features.notification

import timber.log.Timber

class NotificationViewHolderItemClick(
    private val viewHolder: NotificationPagingAdapter,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = viewHolder.peek(position)
        // A null item at that position is skipped, so nothing is dispatched or logged.
        if (item != null) {
            viewHolder.onItemClick(item)
            Timber.i(item.deepLink)
        }
    }
}
