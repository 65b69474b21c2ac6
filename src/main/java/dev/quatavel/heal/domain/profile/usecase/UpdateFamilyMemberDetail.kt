/*
 * Wraps ProfileRepository.updateFamilyMember as a CoroutineUseCase and returns the repository's
 * UnitValue unchanged.
 */
package dev.quatavel.heal.domain.profile.usecase

import app.common.DispatcherProvider
import app.core.UnitValue
import app.family.model.UpdateUserInputData
import repository.ProfileRepository
import dev.quatavel.heal.domain.CoroutineUseCase

/**
 * dispatcherProvider is only forwarded to the base class and is not kept here.
 */
class UpdateFamilyMemberDetail(
    dispatcherProvider: DispatcherProvider,
    private val repository: ProfileRepository,
) : CoroutineUseCase<UpdateUserInputData, UnitValue>(dispatcherProvider)
{
    override suspend fun doExecute(input: UpdateUserInputData): UnitValue {
        // The input is passed without checks or mapping.
        return repository.updateFamilyMember(input)
    }
}
