package dev.quatavel.heal.data.firestorechat.repository_impl

import app.data.entity.ChatInfoEntity
import app.paging.x_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.chat.model.ChatInfo
import androidx.paging.map

/** Re-emits each upstream page snapshot with its entities mapped to domain chat info. */
class ChatListFlow(
    private val upstream: Flow<x_2<ChatInfoEntity>>,
    private val repository: ChatRepositoryImpl
) : Flow<x_2<ChatInfo>>
{
    /**
     * This flow is cold, so each collect call starts a new collection of upstream.
     */
    override suspend fun collect(collector: FlowCollector<x_2<ChatInfo>>)
    {
        upstream.collect { pagingData ->
            val mappedData = pagingData.map(repository.chatInfoMapper::map)
            // emit suspends upstream until the collector has handled this page.
            collector.emit(value = mappedData)
        }
    }
}
