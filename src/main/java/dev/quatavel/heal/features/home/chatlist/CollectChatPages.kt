/*
 * Feeds chat pages to the adapter; collectLatest cancels an unfinished submission whenever newer
 * PagingData arrives.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.paging.PagingData
import app.chat.model.ChatInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectChatPages(self: ChatListFragment, flow: Flow<PagingData<ChatInfo>>) {
    flow.collectLatest { pagingData -> submitPagingData(self, pagingData) }
}
