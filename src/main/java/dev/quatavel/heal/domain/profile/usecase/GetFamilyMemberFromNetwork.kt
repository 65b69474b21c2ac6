package dev.quatavel.heal.domain.profile.usecase

import app.common.DispatcherProvider
import app.family.repository.FamilyRepository
import dev.quatavel.heal.domain.CoroutineUseCase

class GetFamilyMemberFromNetwork(
    dispatcherProvider: DispatcherProvider,
    private val dataRepository: FamilyRepository
) : CoroutineUseCase<Unit, Unit>(dispatcherProvider) {

    override suspend fun doExecute(input: Unit) : Unit {
        // Input is ignored; whatever refresh returns is dropped, and Unit is
        // returned once it completes.
        dataRepository.refresh()
        return Unit
    }
}
