/*
 * Holds the state for editing a profile, while separate extension functions in this package run
 * each use case in viewModelScope and write into the flows below. Each location or nationality
 * list has an internal mutable flow for those functions to write and a read-only view for the
 * screen. The user, update and photo results are kept as resource flows, and ProfileDelegate calls
 * are forwarded to the injected delegate.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.quatavel.heal.domain.data.usecase.FetchUser
import dev.quatavel.heal.domain.profile.usecase.UpdateProfile
import dev.quatavel.heal.features.profile.delegate.ProfileDelegateImpl
import app.error2.ErrorMapper
import app.general.usecase.GeneralSuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import profile.usecase.ProfileRepositoryUseCase
import delegate.ProfileDelegate
import app.family.model.UploadProfilePhoto
import profilestate.ProfileState
import state.resourceStateFlow as createResourceStateFlow
import app.result2.Resource
import stateflow.createListStateFlow

/**
 * Five injected use cases share the GeneralSuspendUseCase type, so each is told apart only by its
 * parameter name here.
 */
@HiltViewModel
class ProfileUpdateViewModel @Inject constructor(
    val uploadProfilePhotoUseCase: ProfileRepositoryUseCase,
    val updateProfileUseCase: UpdateProfile,
    val getCountryUseCase: GeneralSuspendUseCase,
    val getStateUseCase: GeneralSuspendUseCase,
    val getCityUseCase: GeneralSuspendUseCase,
    val getNationalityUseCase: GeneralSuspendUseCase,
    val getTownshipUseCase: GeneralSuspendUseCase,
    val fetchUser: FetchUser,
    val exceptionToStringMapper: ErrorMapper,
    val profileDelegate: ProfileDelegate
) : ViewModel(), ProfileDelegate by profileDelegate {
    /**
     * The internal backing flows let the loader functions in this module set values, while
     * countries and the others expose read-only views.
     */
    internal val _countries = createListStateFlow()
    val countries = _countries.asStateFlow()

    internal val _states = createListStateFlow()
    val states = _states.asStateFlow()

    internal val _cities = createListStateFlow()
    val cities = _cities.asStateFlow()

    internal val _townships = createListStateFlow()
    val townships = _townships.asStateFlow()

    internal val _nationalities = createListStateFlow()
    val nationalities = _nationalities.asStateFlow()

    val userResult = createResourceStateFlow<Resource<Any?>>()
    /**
     * The cast requires the injected delegate to be a ProfileDelegateImpl, so constructing with
     * any other implementation throws here.
     */
    var user = (profileDelegate as ProfileDelegateImpl).user

    /**
     * Unlike the lists, userResult and profileUpdateResult are exposed as mutable flows.
     */
    val profileUpdateResult = createResourceStateFlow<Resource<Any?>>()
    val photoUploadResult : MutableStateFlow<Resource<UploadProfilePhoto>> = createResourceStateFlow()
    /**
     * A read-only view of photoUploadResult, which only updateProfilePhoto writes to.
     */
    val photoUpload = photoUploadResult.asStateFlow()

    val initialState : MutableStateFlow<ProfileState> = MutableStateFlow(ProfileState.InitialState())
}
