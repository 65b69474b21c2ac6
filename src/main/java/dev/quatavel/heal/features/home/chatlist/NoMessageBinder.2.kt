package dev.quatavel.heal.features.home.chatlist

import app.binding.ItemChatListBinding
import logging.AppLogger
import viewutils.hideInvisible

internal class NoMessageBinder(
    private val binding: ItemChatListBinding
) : (String) -> Unit {
    override fun invoke(message: String) {
        // Shows a placeholder instead of a last message and logs the error text.
        binding.textLastMessage.text = "No message yet!"
        binding.viewActiveDot.hideInvisible()
        AppLogger.logger.error(message)
    }
}
