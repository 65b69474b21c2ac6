/*
 * Builds a paged stream of chat info backed by the local database and topped up from the remote
 * chat API. The pager reads pages from the chat info DAO's paging source, while the remote
 * mediator fetches from the API to fill that database. Each row is mapped before it leaves.
 */
package dev.quatavel.heal.cache.firestorechat.datasource_impl

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.chat3.ChatApi
import datasource.ChatInfoCacheDataSource
import provider.UserDataStoreProvider
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.firestorechat.mediator.ChatInfoRemoteMediator
import app.data.entity.ChatInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mapper.ChatInfoDbMapper
import mapper.ChatInfoMapper

/**
 * The opt-in is required because the remote mediator is an experimental Paging API.
 */
@OptIn(ExperimentalPagingApi::class)
class ChatInfoCacheDataSourceImpl(
    private val remoteDataSource: ChatApi,
    private val database: AppDatabase,
    private val keyStore: ChatInfoMapper,
    private val mapper: ChatInfoDbMapper,
    private val api: UserDataStoreProvider
) : ChatInfoCacheDataSource {

    /**
     * Each call builds a new pager and mediator, so each caller gets its own independent flow.
     */
    override fun getChatList(): Flow<PagingData<ChatInfoEntity>> {
        // Loading starts once the reader is within 50 items of the end, about five pages of 10
        // ahead. The factory is called again on every invalidation, so it must return a new source
        // each time.
        val pager = Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 50
            ),
            remoteMediator = ChatInfoRemoteMediator(
                remoteDataSource,
                database,
                keyStore,
                api
            ),
            pagingSourceFactory = { database.getChatInfoDao().pagingSource() }
        )
        // Convert each cached database row into the data-layer entity
        return pager.flow.map { pagingData ->
            pagingData.map(mapper::map)
        }
    }
}
