/*
 * Hands one PagingData to the fragment's pagingAdapter; submitData suspends while that generation
 * stays current.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.paging.PagingData
import app.chat.model.ChatInfo

internal suspend fun submitToAdapter(self: ChatListFragment, pagingData: PagingData<ChatInfo>) {
    self.pagingAdapter.submitData(pagingData)
}
