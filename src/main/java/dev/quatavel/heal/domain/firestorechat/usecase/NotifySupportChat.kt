package dev.quatavel.heal.domain.firestorechat.usecase

import app.common.DispatcherProvider
import app.common.Pair2
import dev.quatavel.heal.data.firestorechat.repository_impl.ChatRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import dev.quatavel.heal.network.firestorechat.datasource_impl.ChatNetworkDataSourceImpl
import repository.ChatRepository

class NotifySupportChat(
    dispatcherProvider: DispatcherProvider,
    val repository: ChatRepository
) : CoroutineUseCase<Pair2<String, String>, Unit>(dispatcherProvider) {
    override suspend fun doExecute(params: Pair2<String, String>) {
        // Throws ClassCastException unless repository is a ChatRepositoryImpl over a
        // ChatNetworkDataSourceImpl. The pair is (room id, message): the message goes first, the room as the channel.
        run { (repository as ChatRepositoryImpl).networkDataSource as ChatNetworkDataSourceImpl}.notifySupportChat(params.two, params.one)
    }
}
