package dev.quatavel.heal.features.profile.profileedit

import app.binding.ProfileUpdateBinding
import app.family.model.UpdateUserRequest
import app.family.model.UploadPhoto
import app.family.model.UploadProfilePhoto
import app.result2.LanguageState
import dev.quatavel.heal.domain.profile.model.User
import dev.quatavel.heal.features.profile.delegate.ProfileDelegateImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/*
 * The names the edit-profile screen reads from its view model, the user and the update request,
 * joined to the members that hold them.
 */

/** The state of reading the signed-in user (see fetchUser). */
val ProfileUpdateViewModel.userState get() = userResult

/** The state of the last profile update (see onProfileUpdate). */
val ProfileUpdateViewModel.updateProfileState get() = profileUpdateResult

/** The photo picked on the screen, waiting for the next save. */
val ProfileUpdateViewModel.uploadPhotoState get() = initialState

/** The state of the last photo upload (see updateProfilePhoto). */
val ProfileUpdateViewModel.uploadPhotoResult get() = photoUploadResult

fun ProfileUpdateViewModel.uploadPhoto(photo: UploadPhoto) = updateProfilePhoto(photo)

/** The signed-in user the screen shows; replaced when the screen is asked to read it afresh. */
var ProfileUpdateViewModel.userFlow: SharedFlow<User>
    get() = user
    set(value) {
        user = value
    }

/** Where the signed-in user is read from. */
internal val ProfileUpdateViewModel.profileRepository get() = profileDelegate as ProfileDelegateImpl

internal fun ProfileDelegateImpl.getUser() = user

/** Each loaded pick-list as the screen's option dialogs show it. */
private fun Flow<LanguageState<Any?>>.loadedNames(): Flow<Array<String>> =
    filterIsInstance<LanguageState.LanguageList<*>>().map { state ->
        (state.list as List<*>).map { it.toString() }.toTypedArray()
    }

val ProfileUpdateViewModel.nationalityList get() = nationalities.loadedNames()
val ProfileUpdateViewModel.countryList get() = countries.loadedNames()
val ProfileUpdateViewModel.stateList get() = states.loadedNames()
val ProfileUpdateViewModel.cityList get() = cities.loadedNames()
val ProfileUpdateViewModel.townshipList get() = townships.loadedNames()

val User.mobileNo: String get() = mobileNumber
val User.contactPhoneNumber: String get() = contactNumber
/** The user's type, sent back in the update request's type field. */
val User.additionalInfo: String get() = type
/** The user's relationship, sent back in the update request's relationship field. */
val User.remark: String get() = relationship

val UpdateUserRequest.mobileNo: String get() = mobileNumber
val UpdateUserRequest.userTitle: String? get() = title
val UpdateUserRequest.contactPhoneNumber: String get() = contactNumber

val UploadProfilePhoto.photoUrl: String get() = avatar

/** The address fields the state, city and township choice handlers fill and clear. */
internal val ProfileUpdateBinding.state get() = tvState
internal val ProfileUpdateBinding.city get() = tvCity
internal val ProfileUpdateBinding.township get() = tvTownship

/** The picker the screen's camera and gallery results are handed to. */
internal val ProfileUpdateFragment.handlePathOz get() = photoAdapter!!
