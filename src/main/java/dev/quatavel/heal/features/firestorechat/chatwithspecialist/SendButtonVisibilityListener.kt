package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import app.binding.ChatWithPractitionerBinding
import ui.hideGone
import ui.show

internal class SendButtonVisibilityListener(
    private val binding: ChatWithPractitionerBinding
) : (String) -> Unit {
    
    /**
     * Whitespace-only text is not empty, so it still shows the send button.
     */
    override fun invoke(text: String) = if (text.isEmpty()) {
        hideGone(binding.ivSend)
    } else {
        show(binding.ivSend)
    }
}
