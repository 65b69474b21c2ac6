package dev.quatavel.heal.features.home.chatlist

import app.binding.ItemChatListBinding
import timber.log.Timber
import app.ui2.hideInvisible

/**
 * Shows the empty-chat preview and logs the given message as an error.
 *
 * */
internal class NoMessageBinder(
    private val binding: ItemChatListBinding
) : (String) -> Unit {
    override fun invoke(message: String) {
        binding.messageText.text = "No message yet!"
        binding.viewActiveDot.hideInvisible()
        // The given message goes only to the log. The user always sees the fixed text.
        Timber.e(message)
    }
}
