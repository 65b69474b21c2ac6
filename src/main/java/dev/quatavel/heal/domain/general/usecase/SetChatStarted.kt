/*
 * Use case that writes a Boolean chat-started flag into the general cache data source; the
 * parameter is named pin, but it carries that flag.
 */
package dev.quatavel.heal.domain.general.usecase

import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import app.common.DispatcherProvider
import repository.GeneralRepository

class SetChatStarted(dispatcherProvider: DispatcherProvider,
                     private  val generalRepository: GeneralRepository):
    CoroutineUseCase<Boolean, Unit>(dispatcherProvider) {
    override suspend fun doExecute(pin: Boolean): Unit {
        // Down-casts to the concrete repository and cache classes, so any other GeneralRepository
        // or data source implementation makes this throw ClassCastException.
        val cache =((generalRepository as GeneralRepositoryImpl).generalCacheDataSource as GeneralCacheDataSourceImpl)
        cache.setChatStarted(pin)
        return Unit
    }
}
