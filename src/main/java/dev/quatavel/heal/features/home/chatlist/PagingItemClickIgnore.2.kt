package dev.quatavel.heal.features.home.chatlist

import app.chat.model.ChatInfo

/**
 * A click handler that does nothing, so tapping a paged chat item has no effect.
 */
object PagingItemClickIgnore : (ChatInfo) -> Unit {
    override fun invoke(it: ChatInfo) {
    }
}
