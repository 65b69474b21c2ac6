/*
 * Writes a chat queue value into the local cache by reaching through the repository to its cache
 * data source and storing a ChatQueueEntity built from the queue's value.
 */
package dev.quatavel.heal.domain.general.usecase

import model.ChatQueue2
import repository.GeneralRepository
import app.common.DispatcherProvider
import app.core.UnitValue
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import data.entity.ChatQueueEntity

class UpdateCurrentChatQueue(
    dispatcherProvider: DispatcherProvider,
    val repository: GeneralRepository
) : CoroutineUseCase<ChatQueue2, UnitValue>(dispatcherProvider) {

    override suspend fun doExecute(param: ChatQueue2): UnitValue {
        // Precondition: the repository must be a GeneralRepositoryImpl and its cache source a
        // GeneralCacheDataSourceImpl, or these casts throw ClassCastException.
        val cacheDataSource = (repository as GeneralRepositoryImpl).generalCacheDataSource
        (cacheDataSource as GeneralCacheDataSourceImpl).updateChatQueue(ChatQueueEntity(param.value))

        return UnitValue.INSTANCE
    }
}
