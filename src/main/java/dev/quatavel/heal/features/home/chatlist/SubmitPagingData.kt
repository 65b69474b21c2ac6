/*
 * Runs the adapter submission on Dispatchers.Main, whatever dispatcher the collecting coroutine
 * uses.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.paging.PagingData
import app.chat.model.ChatInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun submitPagingData(self: ChatListFragment, pagingData: PagingData<ChatInfo>) {
    withContext(Dispatchers.Main) { submitToAdapter(self, pagingData) }
}
