/*
 * Coroutine use case that passes its Long parameter unchanged to cancelChatQueue on the concrete
 * network data source behind the repository.
 */
package dev.quatavel.heal.domain.firestorechat.usecase

import app.common.DispatcherProvider
import dev.quatavel.heal.data.firestorechat.repository_impl.ChatRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import dev.quatavel.heal.network.firestorechat.datasource_impl.ChatNetworkDataSourceImpl
import repository.ChatRepository

class CancelChatQueue(
    dispatcherProvider: DispatcherProvider,
    val repository: ChatRepository
) : CoroutineUseCase<Long, Unit>(dispatcherProvider) {
    override suspend fun doExecute(params: Long) {
        // Both casts throw ClassCastException unless the repository is a ChatRepositoryImpl
        // holding a ChatNetworkDataSourceImpl.
        run { (repository as ChatRepositoryImpl).networkDataSource as ChatNetworkDataSourceImpl }.cancelChatQueue(params)
    }
}
