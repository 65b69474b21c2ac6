package dev.quatavel.heal.features.profile.familymember.familymemberprofile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorMapper
import app.family.intent.FamilyMemberEvent
import app.family.model.FamilyMemberDetail
import app.family.model.UpdateUserInputData
import app.family.model.UploadProfilePhoto
import app.general.usecase.GeneralSuspendUseCase
import app.result2.Resource
import delegate.ProfileDelegate
import dev.quatavel.heal.domain.profile.usecase.UpdateFamilyMemberDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import profile.usecase.ProfileRepositoryUseCase
import state.emitError
import state.resourceStateFlow

/**
 * A family member's profile: the member's details with the pick-lists to edit them, the photo
 * upload and the update. The use cases are the ones AppViewModelFactoryModule hands in: the photo
 * upload and member detail profile use cases, and the country (the screen lists its own), state,
 * city, nationality and township pick-lists.
 */
class FamilyMemberViewModel(
    private val uploadPhotoUseCase: ProfileRepositoryUseCase,
    private val familyMemberDetailUseCase: ProfileRepositoryUseCase,
    countryUseCase: GeneralSuspendUseCase,
    private val stateUseCase: GeneralSuspendUseCase,
    private val cityUseCase: GeneralSuspendUseCase,
    profileDelegate: ProfileDelegate,
    private val nationalityUseCase: GeneralSuspendUseCase,
    private val townshipUseCase: GeneralSuspendUseCase,
    private val updateFamilyMemberDetail: UpdateFamilyMemberDetail,
    private val exceptionToStringMapper: ErrorMapper,
) : ViewModel(), ProfileDelegate by profileDelegate {
    val familyMemberDetail = MutableStateFlow<FamilyMemberDetail?>(null)
    val nationalityList = MutableStateFlow(arrayOf<String>())
    val stateList = MutableStateFlow(arrayOf<String>())
    val cityList = MutableStateFlow(arrayOf<String>())
    val townshipList = MutableStateFlow(arrayOf<String>())

    /** The screen posts a picked photo here; it is uploaded as the member's photo. */
    val uploadPhotoEvent = MutableStateFlow<FamilyMemberEvent?>(null)
    val uploadPhotoState: MutableStateFlow<Resource<UploadProfilePhoto?>> = resourceStateFlow()
    val updateState: MutableStateFlow<Resource<Any?>> = resourceStateFlow()

    init {
        viewModelScope.launch {
            uploadPhotoEvent.filterNotNull().collect { event ->
                when (event) {
                    is FamilyMemberEvent.UpdatePhoto -> {
                        uploadPhotoState.value = Resource.Loading()
                        runCatching { uploadPhotoUseCase.execute(event.photo) as UploadProfilePhoto }
                            .onSuccess { uploadPhotoState.value = Resource.Success(it) }
                            .onFailure { emitError(exceptionToStringMapper.map(it), uploadPhotoState) }
                    }
                }
            }
        }
    }

    /** Loads the member's details, then the pick-lists for the member's country, state and city. */
    fun getFamilyMemberDetail(memberId: String) {
        viewModelScope.launch {
            val detail = runCatching { familyMemberDetailUseCase.execute(memberId) as FamilyMemberDetail }
                .onFailure { emitError(exceptionToStringMapper.map(it), updateState) }
                .getOrNull() ?: return@launch
            familyMemberDetail.value = detail
            load(nationalityList) { nationalityUseCase.execute(Unit) }
            load(stateList) { stateUseCase.execute(detail.country) }
            load(cityList) { cityUseCase.execute(detail.state) }
            load(townshipList) { townshipUseCase.execute(detail.city) }
        }
    }

    /** Reloads the pick-list below the country, state or city the screen picked. */
    fun loadStates(country: String) = viewModelScope.launch { load(stateList) { stateUseCase.execute(country) } }
    fun loadCities(state: String) = viewModelScope.launch { load(cityList) { cityUseCase.execute(state) } }
    fun loadTownships(city: String) = viewModelScope.launch { load(townshipList) { townshipUseCase.execute(city) } }

    /** Sends the member's details as the screen holds them (edited); the result is published in updateState. */
    fun updateFamilyMember(memberId: String, edited: FamilyMemberDetail?) {
        val detail = edited?.takeIf { it.id == memberId } ?: return
        viewModelScope.launch {
            updateState.value = Resource.Loading()
            runCatching {
                updateFamilyMemberDetail.execute(
                    UpdateUserInputData(detail.id, detail.patientId, detail.fatherName, detail.relationship, detail.dob,
                        detail.idType, detail.idNumber, detail.gender, detail.nationality, detail.country, detail.state,
                        detail.city, detail.township, detail.address, detail.emergencyContactPerson,
                        detail.emergencyContactNumber)
                )
            }.onSuccess { updateState.value = Resource.Success(null) }
                .onFailure { emitError(exceptionToStringMapper.map(it), updateState) }
        }
    }

    /** A pick-list that fails to load stays as it was. */
    private suspend fun load(list: MutableStateFlow<Array<String>>, fetch: suspend () -> Any?) {
        runCatching { fetch() as List<*> }.onSuccess { items -> list.value = items.map { it.toString() }.toTypedArray() }
    }
}
