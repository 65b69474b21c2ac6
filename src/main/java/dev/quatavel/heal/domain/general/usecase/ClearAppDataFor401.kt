/*
 * Use case that takes and returns Unit; its doExecute calls DataRepository.clearAppDataFor401
 * instead of clearAppData and returns Unit once that call finishes.
 */
package dev.quatavel.heal.domain.general.usecase

import appdata.DataRepository
import dev.quatavel.heal.domain.CoroutineUseCase
import app.common.DispatcherProvider

class ClearAppDataFor401(
    dispatcherProvider: DispatcherProvider,
    private val dataRepository: DataRepository
) : CoroutineUseCase<Unit, Unit>(dispatcherProvider) {
    override suspend fun doExecute(params: Unit): Unit {
        dataRepository.clearAppDataFor401()
        return Unit
    }
}
