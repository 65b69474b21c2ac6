/*
 * Shows the send icon while the message has text and hides it as gone when the message is empty.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import app.binding.ChatWithPractitionerBinding
import app.ui2.hideGone
import app.ui2.show

class SendButtonVisibilityListener(private val binding: ChatWithPractitionerBinding) : (String) -> Unit {
    override fun invoke(message: String) {
        // A whitespace-only message is not empty, so the icon stays visible for it.
        if (message.isEmpty()) {
            binding.ivSend.hideGone()
        } else {
            binding.ivSend.show()
        }
    }
}
