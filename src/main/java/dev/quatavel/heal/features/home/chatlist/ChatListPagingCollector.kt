/*
 * Pushes each PagingData emitted by a flow into the fragment's paging adapter. Calling it suspends
 * for as long as the flow is collected.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.paging.PagingData
import app.chat.model.ChatInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class ChatListPagingCollector {
    private val flow: Flow<PagingData<ChatInfo>>
    private val fragment: MyChannelFragment

    constructor(
        flow: Flow<PagingData<ChatInfo>>,
        fragment: MyChannelFragment
    ) {
        this.flow = flow
        this.fragment = fragment
    }

    suspend operator fun invoke() {
        // collectLatest cancels an unfinished submission when newer data arrives. The submission
        // runs on Main because the adapter drives the UI.
        flow.collectLatest { pagingData: PagingData<ChatInfo> ->
            withContext(Dispatchers.Main) {
                fragment.pagingAdapter.submitData(pagingData)
            }
        }
    }
}
