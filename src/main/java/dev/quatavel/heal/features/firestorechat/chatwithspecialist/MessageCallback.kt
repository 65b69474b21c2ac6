package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import ui.hideGone

/**
 * Only hides the progress indicator. The message text is ignored.
 */
class MessageCallback(private val fragment: ChatWithSpecialistFragment) : (String) -> Unit {
    override fun invoke(msg: String) {
        fragment.binding.cpi.hideGone()
    }
}
