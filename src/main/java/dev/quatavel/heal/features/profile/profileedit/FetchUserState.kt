/*
 * Refreshes the current user in the view model's scope, then sets userResult to a data-less
 * Success, or to the mapper's message on failure.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.result2.Resource

fun ProfileUpdateViewModel.fetchUser() {
    viewModelScope.launch {
        try {
            fetchUser.execute(Unit)
            // The fetched user is not passed on here.
            userResult.value = Resource.Success(null)
        } catch (e: Throwable) {
            userResult.value = Resource.Error(exceptionToStringMapper.map(e))
        }
    }
}
