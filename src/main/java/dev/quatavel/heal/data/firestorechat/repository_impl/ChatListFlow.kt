/*
 * Wraps the cached chat entity page flow built by ChatRepositoryImpl.getChatList and converts each
 * page with that repository's chat info mapper.
 */
package dev.quatavel.heal.data.firestorechat.repository_impl

import app.data.entity.ChatInfoEntity
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.chat.model.ChatInfo
import androidx.paging.map

/** Re-emits each upstream page snapshot with its entities mapped to domain chat info. */
class ChatListFlow(
    private val upstream: Flow<PagingData<ChatInfoEntity>>,
    private val repository: ChatRepositoryImpl
) : Flow<PagingData<ChatInfo>>
{
    override suspend fun collect(collector: FlowCollector<PagingData<ChatInfo>>)
    {
        // Each collect call starts its own upstream collection; emit suspends until downstream
        // handles a snapshot, so snapshots keep their order.
        upstream.collect { pagingData ->
            val mappedData = pagingData.map(repository.chatInfoMapper::map)
            collector.emit(value = mappedData)
        }
    }
}
