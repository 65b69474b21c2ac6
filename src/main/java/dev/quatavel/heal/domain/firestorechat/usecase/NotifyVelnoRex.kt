/*
 * Coroutine use case that forwards a pair of strings to notifyVelnoRex on the concrete network
 * data source reached through the repository.
 */
package dev.quatavel.heal.domain.firestorechat.usecase

import app.common.DispatcherProvider
import app.common.Pair2
import dev.quatavel.heal.data.firestorechat.repository_impl.ChatRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import dev.quatavel.heal.network.firestorechat.datasource_impl.ChatNetworkDataSourceImpl
import repository.ChatRepository

class NotifyVelnoRex(
    dispatcherProvider: DispatcherProvider,
    val repository: ChatRepository
) : CoroutineUseCase<Pair2<String, String>, Unit>(dispatcherProvider) {
    override suspend fun doExecute(params: Pair2<String, String>) {
        // Passes one then two in pair order, unlike NotifySupportChat, which swaps them; the casts
        // throw ClassCastException unless both concrete types match.
        run { (repository as ChatRepositoryImpl).networkDataSource as ChatNetworkDataSourceImpl}.notifyVelnoRex(params.one, params.two)
    }
}
