/*
 * Coroutine use case handing its Long parameter to updateChatQueue on the concrete network data
 * source, the same route CancelChatQueue takes.
 */
package dev.quatavel.heal.domain.firestorechat.usecase

import app.common.DispatcherProvider
import dev.quatavel.heal.data.firestorechat.repository_impl.ChatRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import dev.quatavel.heal.network.firestorechat.datasource_impl.ChatNetworkDataSourceImpl
import repository.ChatRepository

class UpdateChatQueue(
    dispatcherProvider: DispatcherProvider,
    val repository: ChatRepository
) : CoroutineUseCase<Long, Unit>(dispatcherProvider) {
    /**
     * Throws ClassCastException if either cast does not match the injected repository or its data
     * source.
     */
    override suspend fun doExecute(params: Long) {
        ((repository as ChatRepositoryImpl).networkDataSource as ChatNetworkDataSourceImpl).updateChatQueue(params)
    }
}
