/*
 * Use case that takes and returns Unit; its doExecute delegates to DataRepository.deletePushyToken
 * and returns Unit once that suspend call finishes.
 */
package dev.quatavel.heal.domain.general.usecase

import appdata.DataRepository
import dev.quatavel.heal.domain.CoroutineUseCase
import app.common.DispatcherProvider

class DeletePushyToken(
    dispatcherProvider: DispatcherProvider,
    private val dataRepository: DataRepository
) : CoroutineUseCase<Unit, Unit>(dispatcherProvider) {

    override suspend fun doExecute(params: Unit): Unit {
        dataRepository.deletePushyToken()
        return Unit
    }
}
