package dev.quatavel.heal.features.home.chatlist

import app.chat.model.ChatInfo

/**
 * Item click callback for the chat tab; does nothing.
 * */
internal object PagingItemClickIgnore : (ChatInfo) -> Unit {
    /**
     * Tapping a chat-tab row therefore has no effect.
     */
    override fun invoke(chatInfo: ChatInfo) = Unit
}
