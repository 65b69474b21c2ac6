/*
 * Feeds each PagingData of chats into the paging adapter on the main thread; collectLatest cancels
 * an unfinished submitData once a newer PagingData arrives.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.paging.PagingData
import app.chat.model.ChatInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

suspend fun VelnoRexListFragment.collectPagingData(flow: Flow<PagingData<ChatInfo>>) {
    flow.collectLatest { pagingData ->
        withContext(Dispatchers.Main) {
            pagingAdapter.submitData(pagingData)
        }
    }
}
