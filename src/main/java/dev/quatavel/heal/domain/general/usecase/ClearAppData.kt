/*
 * Use case that takes and returns Unit; its doExecute hands the work to
 * DataRepository.clearAppData and returns Unit once that suspend call finishes.
 */
package dev.quatavel.heal.domain.general.usecase

import appdata.DataRepository
import dev.quatavel.heal.domain.CoroutineUseCase
import app.common.DispatcherProvider

class ClearAppData(
    dispatcherProvider: DispatcherProvider,
    private val dataRepository: DataRepository
) : CoroutineUseCase<Unit, Unit>(dispatcherProvider)  {
    override suspend fun doExecute(params: Unit): Unit {
        dataRepository.clearAppData()
        return Unit
    }
}
