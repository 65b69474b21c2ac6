/*
 * Sends a profile update request in the view model's scope and sets profileUpdateResult to a
 * data-less Success, or to an error after logging the throwable.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber
import app.family.model.UpdateUserRequest
import state.emitError as postError
import app.result2.Resource

fun ProfileUpdateViewModel.onProfileUpdate(request: UpdateUserRequest) {
    viewModelScope.launch {
        try {
            updateProfileUseCase.execute(request)
            profileUpdateResult.value = Resource.Success(null)

        } catch (throwable: Throwable) {
            Timber.e(throwable.message)

            // The message is handed to emitError together with the target flow, rather than being
            // assigned here as the loaders do.
            postError(
                exceptionToStringMapper.map(throwable),
                profileUpdateResult
            )
        }
    }
}
