/*
 * Wraps ProfileRepository.updateUserProfile as a CoroutineUseCase, passing the UpdateUserRequest
 * straight through.
 */
package dev.quatavel.heal.domain.profile.usecase

import app.common.DispatcherProvider
import app.core.UnitValue
import app.family.model.UpdateUserRequest
import repository.ProfileRepository
import dev.quatavel.heal.domain.CoroutineUseCase

class UpdateProfile(
    dispatcherProvider: DispatcherProvider,
    private val repository: ProfileRepository
) : CoroutineUseCase<UpdateUserRequest, UnitValue>(dispatcherProvider)
{
    /**
     * The repository's UnitValue is returned unchanged, and nothing it throws is caught here.
     */
    override suspend fun doExecute(input: UpdateUserRequest): UnitValue {
        return repository.updateUserProfile(input)
    }
}
