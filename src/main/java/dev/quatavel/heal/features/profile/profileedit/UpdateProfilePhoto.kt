/*
 * Uploads a profile photo in the view model's scope and sets photoUploadResult to Success with the
 * returned UploadProfilePhoto, or to an error.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.family.model.UploadPhoto
import app.family.model.UploadProfilePhoto
import app.result2.Resource

fun ProfileUpdateViewModel.updateProfilePhoto(photo: UploadPhoto) {
    viewModelScope.launch {
        try {
            // If the result is not an UploadProfilePhoto, the cast throws and the catch below
            // reports it.
            val result = uploadProfilePhotoUseCase.execute(photo) as UploadProfilePhoto
            photoUploadResult.value = Resource.Success(result)
        } catch (throwable: Throwable) {
            // The raw localizedMessage is used here rather than exceptionToStringMapper, and it
            // may be null.
            photoUploadResult.value = Resource.Error(
                throwable.localizedMessage
            )
        }
    }
}
