/*
 * Shows the send icon whenever the typed text is non-empty and hides it again when the text is
 * empty.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import app.binding.ChatWithPractitionerBinding
import app.ui2.hideGone
import app.ui2.show

internal class SendButtonVisibilityListener(
    private val binding: ChatWithPractitionerBinding
) : (String) -> Unit {
    
    override fun invoke(text: String) = if (text.isEmpty()) {
        binding.ivSend.hideGone()
    } else {
        binding.ivSend.show()
    }
}
