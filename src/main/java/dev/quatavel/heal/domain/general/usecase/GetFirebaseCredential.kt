/*
 * Use case that returns the Firebase authentication credential by handing the call straight to the
 * repository, with no caching or changes.
 */
package dev.quatavel.heal.domain.general.usecase

import model.FirebaseCredential
import repository.GeneralRepository
import app.common.DispatcherProvider
import app.core.UnitValue
import dev.quatavel.heal.domain.CoroutineUseCase

class GetFirebaseCredential(
    dispatcherProvider: DispatcherProvider,
    val repository: GeneralRepository
) : CoroutineUseCase<UnitValue, FirebaseCredential>(dispatcherProvider) {

    /**
     * The unit parameter carries no data, so execution just forwards to fetchCredential.
     */
    override suspend fun doExecute(param: UnitValue): FirebaseCredential =
        fetchCredential()

    suspend fun fetchCredential(): FirebaseCredential {
        return repository.getFirebaseAuthCredential()
    }
}
