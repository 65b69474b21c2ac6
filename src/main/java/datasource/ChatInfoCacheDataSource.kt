package datasource

import androidx.paging.PagingData
import app.data.entity.ChatInfoEntity
import kotlinx.coroutines.flow.Flow

/**
 * The patient's chats with doctors, paged from the local cache that the remote chat list fills.
 */
interface ChatInfoCacheDataSource {
    fun getChatList(): Flow<PagingData<ChatInfoEntity>>
}
