/*
 * Use case that writes a Boolean has-to-buy-package flag into the general cache data source.
 */
package dev.quatavel.heal.domain.general.usecase

import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import app.common.DispatcherProvider
import repository.GeneralRepository

/**
 * Unlike its sibling use cases, this one takes the repository first in its constructor and exposes
 * it as a public property.
 */
class SetHasToBuyPackage(val generalRepository: GeneralRepository, dispatcherProvider: DispatcherProvider): CoroutineUseCase<Boolean, Unit>(dispatcherProvider) {
    override suspend fun doExecute(value: Boolean): Unit {
        // Both casts must succeed, or a ClassCastException is thrown before any value is stored.
        val cache = ((generalRepository as GeneralRepositoryImpl).generalCacheDataSource as GeneralCacheDataSourceImpl)
        cache.setHasToBuyPackage(value)
        return Unit
    }
}
