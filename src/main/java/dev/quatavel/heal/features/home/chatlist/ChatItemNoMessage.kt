/*
 * Shows the row for a chat with no message: a placeholder text, a hidden unread dot, and the
 * received string logged as an error.
 */
package dev.quatavel.heal.features.home.chatlist

import app.binding.ItemChatListBinding
import app.ui2.hideInvisible

internal class ChatItemNoMessage(private val binding: ItemChatListBinding) : (Any?) -> Any {
    override fun invoke(param1: Any?): Any {
        val message = param1 as String
        binding.messageText.text = "No message yet!"
        binding.viewActiveDot.hideInvisible()
        timber.log.Timber.e(message)
        return Unit
    }
}
