/*
 * Use case that takes and returns Unit and empties the chat queue held by the general cache data
 * source.
 */
package dev.quatavel.heal.domain.general.usecase

import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import app.common.DispatcherProvider
import repository.GeneralRepository

class ClearCurrentChatQueue(
    dispatcherProvider:DispatcherProvider,
    private val generalRepository: GeneralRepository
) : CoroutineUseCase<Unit,Unit>(dispatcherProvider){
    override suspend fun doExecute(params: Unit): Unit {
        // The cache is reached through concrete types, so the injected repository must be a
        // GeneralRepositoryImpl whose generalCacheDataSource is a GeneralCacheDataSourceImpl;
        // otherwise the cast throws ClassCastException.
        val cache = ((generalRepository as GeneralRepositoryImpl).generalCacheDataSource as GeneralCacheDataSourceImpl)
        cache.clearChatQueue()
        return Unit
    }
}
