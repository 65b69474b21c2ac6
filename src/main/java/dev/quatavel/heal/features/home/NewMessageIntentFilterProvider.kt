/*
 * Supplies a new IntentFilter for the message-badge update broadcast action on each call.
 */
package dev.quatavel.heal.features.home

import android.content.IntentFilter

internal object NewMessageIntentFilterProvider : () -> IntentFilter {

    override fun invoke(): IntentFilter {
        return IntentFilter("action_to_update_message_badge")
    }
}
