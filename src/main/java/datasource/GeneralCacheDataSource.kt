package datasource

import androidx.paging.PagingData
import data.entity.ChatQueueEntity
import data.entity.RefereeEntity
import kotlinx.coroutines.flow.Flow

/**
 * The locally kept general data: referees, the chat flags, the chat queue and the PIN.
 */
interface GeneralCacheDataSource {
    fun getReferees(): Flow<PagingData<RefereeEntity>>

    suspend fun clearAppData()

    suspend fun setHasToBuyPackage(value: Boolean)

    fun hasToBuyPackage(): Flow<Boolean>

    suspend fun clearChatQueue()

    suspend fun updateChatQueue(value: ChatQueueEntity)

    val chatQueue: Flow<ChatQueueEntity?>

    suspend fun setChatStarted(value: Boolean)

    fun hasChatStarted(): Flow<Boolean>

    suspend fun setPin(value: Int)

    val pin: Flow<Int?>
}
