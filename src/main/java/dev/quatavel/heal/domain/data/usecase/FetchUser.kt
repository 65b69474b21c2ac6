/*
 * Use case that takes and returns Unit and only asks FamilyRepository to save the patient, running
 * through CoroutineUseCase with the dispatcher provider.
 */
package dev.quatavel.heal.domain.data.usecase

import app.common.DispatcherProvider
import app.family.repository.FamilyRepository
import dev.quatavel.heal.domain.CoroutineUseCase

class FetchUser(
    dispatcherProvider: DispatcherProvider,

    private val dataRepository: FamilyRepository,
    ): CoroutineUseCase<Unit, Unit>(dispatcherProvider) {
    /**
     * The Unit params are ignored, and exceptions from savePatient are not caught here.
     */
    override suspend fun doExecute(params: Unit): Unit {
        dataRepository.savePatient()
        return Unit
    }
}
