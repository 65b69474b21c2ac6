/*
 * Action and extra key strings for the message badge update broadcast.
 */
package dev.quatavel.heal.notification

object NewMessageAction {
    const val ACTION_NAME = "action_to_update_message_badge"
    const val ACTION_EXTRA = "extra_to_update_message_badge"
}
