/*
 * Action and extra key strings for the notification badge update broadcast.
 */
package dev.quatavel.heal.notification

object NotifyAllAction {
    const val ACTION_NAME = "action_to_update_notification_badge"
    const val ACTION_EXTRA = "extra_to_update_notification_badge"
}
