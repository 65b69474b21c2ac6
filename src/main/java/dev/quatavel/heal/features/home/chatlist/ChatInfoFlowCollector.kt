package dev.quatavel.heal.features.home.chatlist

import br.k_2
import app.datastore.collectSafely
import app.paging.PagingDataSnapshot
import app.chat.model.ChatInfo
import app.flow.c
import kotlinx.coroutines.withContext

/**
 * Submits each paging snapshot of the chat tab to the paging adapter on the main dispatcher.
 *
 * */
internal class ChatInfoFlowCollector(
    private val flow: c<PagingDataSnapshot<ChatInfo>>,
    private val fragment: DiscoverChatListFragment
) {
    suspend operator fun invoke() {
        flow.collectSafely { pagingData ->
            withContext(k_2.a) {
                fragment.pagingAdapter.submitData(pagingData)
            }
        }
    }
}
