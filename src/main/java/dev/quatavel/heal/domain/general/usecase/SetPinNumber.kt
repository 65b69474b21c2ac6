/*
 * Use case that stores a pin in the general cache data source; only pin.number is passed on to
 * setPin.
 */
package dev.quatavel.heal.domain.general.usecase

import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import app.common.DispatcherProvider
import repository.GeneralRepository
import model.Pin

class SetPinNumber(
    dispatcherProvider:DispatcherProvider,
    private val generalRepository: GeneralRepository
) : CoroutineUseCase<Pin,Unit>(dispatcherProvider){
    override suspend fun doExecute(pin: Pin): Unit {
        // Requires a GeneralRepositoryImpl backed by a GeneralCacheDataSourceImpl; any other
        // implementation makes the cast throw ClassCastException and nothing is stored.
        val cache = ((generalRepository as GeneralRepositoryImpl).generalCacheDataSource as GeneralCacheDataSourceImpl)
        cache.setPin(pin.number)
        return Unit
    }
}
