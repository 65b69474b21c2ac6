package dev.quatavel.heal.domain.profile.usecase

import app.common.DispatcherProvider
import app.core.UnitValue
import app.family.repository.FamilyRepository
import dev.quatavel.heal.domain.CoroutineUseCase

internal class GetFamilyMemberFromNetwork(
    dispatcherProvider: DispatcherProvider,
    private val dataRepository: FamilyRepository
) : CoroutineUseCase<UnitValue, UnitValue>(dispatcherProvider) {

    override suspend fun doExecute(input: UnitValue) : UnitValue {
        // Input is ignored; whatever updateFamilyMember returns is dropped, and UnitValue is
        // returned once it completes.
        dataRepository.updateFamilyMember()
        return UnitValue
    }
}
