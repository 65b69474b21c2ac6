/*
 * Coroutine use case that forwards three Ints and a String to sendEndChatRoomRequest on the
 * concrete network data source behind the repository.
 */
package dev.quatavel.heal.domain.firestorechat.usecase

import app.common.DispatcherProvider
import app.common.Quadruple
import dev.quatavel.heal.data.firestorechat.repository_impl.ChatRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import dev.quatavel.heal.network.firestorechat.datasource_impl.ChatNetworkDataSourceImpl
import repository.ChatRepository

class SendEndChatRoomRequest(
    dispatcherProvider: DispatcherProvider,
    val repository: ChatRepository
) : CoroutineUseCase<Quadruple<Int, Int, Int, String>, Unit>(dispatcherProvider) {
    override suspend fun doExecute(params: Quadruple<Int, Int, Int, String>) {
        // The Quadruple's fields map by position to the call's four arguments; a repository that
        // is not a ChatRepositoryImpl, or a different data source type, throws ClassCastException.
        run { (repository as ChatRepositoryImpl).networkDataSource as ChatNetworkDataSourceImpl}.sendEndChatRoomRequest(params.one, params.two, params.third, params.four)
    }
}
