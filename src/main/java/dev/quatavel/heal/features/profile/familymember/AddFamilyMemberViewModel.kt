package dev.quatavel.heal.features.profile.familymember

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorMapper
import app.family.model.AddFamilyData
import app.family.model.AddFamilyMemberData
import app.family.model.CheckHrnData
import app.general.usecase.GeneralSuspendUseCase
import app.model.family.FamilyMemberUIData
import app.result2.LanguageState
import app.result2.PaymentViewState
import delegate.ProfileDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import model.Nrc
import kotlinx.coroutines.launch
import profile.usecase.ProfileRepositoryUseCase

/**
 * The add-family-member dialog's state, shared by its pages: the form as it is filled in, the HRN
 * check, the pick-lists, the photo and birth certificate picked, and the submit. The use cases are
 * the ones AppViewModelFactoryModule hands in (NRC codes, nationalities, adding the member and
 * checking an HRN).
 */
class AddFamilyMemberViewModel(
    private val nrcUseCase: GeneralSuspendUseCase,
    private val nationalityUseCase: GeneralSuspendUseCase,
    private val addFamilyMemberUseCase: ProfileRepositoryUseCase,
    private val checkHrnUseCase: ProfileRepositoryUseCase,
    profileDelegate: ProfileDelegate,
    private val exceptionToStringMapper: ErrorMapper,
) : ViewModel(), ProfileDelegate by profileDelegate {

    private var form = FamilyMemberUIData.Builder()

    /** The form as the pages fill it in, with the photo and birth certificate picked on the last page. */
    val uiDataBuilder: FamilyMemberUIData.Builder
        get() = form.apply {
            familyPhoto = uploadState.familyPhotoPath.orEmpty()
            birthCertificate = uploadState.birthCertificatePath.orEmpty()
        }

    /** The photo and birth certificate files picked on the last page. */
    class UploadState(@JvmField var familyPhotoPath: String? = "", @JvmField var birthCertificatePath: String? = "")

    val uploadState = UploadState()
    /** The picked paths under the name page four's photo listeners read. */
    val familyMemberRequest get() = uploadState

    /** True once the entered HRN has been confirmed on the first page. */
    val hrnConfirmed = MutableStateFlow(false)

    /** Whether the member is added by an existing HRN (true) or as a new patient. */
    val haveHrn = MutableStateFlow(false)

    /** The tallest page's height, so the dialog's pager fits every page. */
    val pageHeight = MutableStateFlow(0)

    /** Set when a required field on the last page is missing, so the page can mark it. */
    val highlightState = MutableStateFlow(false)

    /** The NRC township codes for the chosen state number. */
    val nrcCodeState = MutableStateFlow<LanguageState<List<Nrc>>>(LanguageState.Idle())
    val languageState = nrcCodeState
    val nationalities = MutableStateFlow<LanguageState<List<String>>>(LanguageState.Idle())

    fun currentFamilyMember() = uiDataBuilder

    fun getCurrent() = uiDataBuilder

    fun updateHrn(hrn: String) {
        uiDataBuilder.hrnNo = hrn
        haveHrn.value = hrn.isNotBlank()
    }

    fun removeHrn() {
        uiDataBuilder.hrnNo = ""
        haveHrn.value = false
        hrnConfirmed.value = false
    }

    fun updateDateOfBirth(dateOfBirth: String) {
        uiDataBuilder.dateOfBirth = dateOfBirth
    }

    fun updatePageHeight(height: Int) {
        if (height > pageHeight.value) pageHeight.value = height
    }

    fun setHeight(height: Int) = updatePageHeight(height)

    fun updateHeight(height: Int) = updatePageHeight(height)

    fun getNationality() {
        viewModelScope.launch {
            nationalities.value = LanguageState.Loading()
            nationalities.value = runCatching { LanguageState.LanguageList(names(nationalityUseCase.execute(Unit))) }
                .getOrElse { LanguageState.Error(exceptionToStringMapper.map(it)) }
        }
    }

    fun getNrcById(stateNumber: String) {
        viewModelScope.launch {
            nrcCodeState.value = LanguageState.Loading()
            nrcCodeState.value = runCatching { LanguageState.LanguageList((nrcUseCase.execute(stateNumber) as List<*>).filterIsInstance<Nrc>()) }
                .getOrElse { LanguageState.Error(exceptionToStringMapper.map(it)) }
        }
    }

    /**
     * Looks the HRN up; a found patient fills the form, so the member is added by that record.
     * An unknown HRN comes back as the server's message.
     */
    fun checkHRNumber(hrn: String, onResult: (PaymentViewState<CheckHrnData>) -> Unit) {
        viewModelScope.launch {
            runCatching { checkHrnUseCase.execute(hrn) as CheckHrnData }
                .onSuccess { found ->
                    uiDataBuilder.apply {
                        hrnNo = found.hrn
                        hri = found.hri
                        patientId = found.patientId.toString()
                        title = found.title
                        name = found.name
                        dateOfBirth = found.dob
                        gender = found.gender
                        identityNo = found.nrcNo
                        nationality = found.nationality
                        country = found.country
                        state = found.state
                        city = found.city
                        township = found.township
                        address = found.address
                    }
                    hrnConfirmed.value = true
                    onResult(PaymentViewState.Success(found))
                }
                .onFailure { onResult(PaymentViewState.Error(exceptionToStringMapper.map(it))) }
        }
    }

    /** Sends the completed form with the picked photo and birth certificate. */
    fun addFamilyMember(uiData: FamilyMemberUIData, onResult: (PaymentViewState<AddFamilyData>) -> Unit) {
        val idNumber = when {
            uiData.idType.equals("passport", ignoreCase = true) -> uiData.passportNumber
            !uiData.identityNo.isNullOrBlank() -> uiData.identityNo
            else -> "${uiData.nrcNumber}/${uiData.nrcCode}(${uiData.nrcType})${uiData.nrcDigit}"
        }
        val request = AddFamilyMemberData(uiData.id, uiData.patientId, uiData.dateOfBirth, uiData.title, uiData.name,
            uiData.hrnNo, uiData.hri, uiData.fatherTitle, uiData.fatherName, uiData.relationship, uiData.gender,
            uiData.nationality, uiData.idType, idNumber, uiData.country, uiData.state, uiData.city, uiData.township,
            uiData.address, uploadState.familyPhotoPath.orEmpty().ifEmpty { uiData.familyPhoto },
            uploadState.birthCertificatePath.orEmpty().ifEmpty { uiData.birthCertificate })
        viewModelScope.launch {
            runCatching { addFamilyMemberUseCase.execute(request) as AddFamilyData }
                .onSuccess { onResult(PaymentViewState.Success(it)) }
                .onFailure { onResult(PaymentViewState.Error(exceptionToStringMapper.map(it))) }
        }
    }

    /** Set while a submit is in flight; the cancel dialog clears it. */
    @JvmField val isProcessing = MutableStateFlow(false)

    /** Forgets the entered form, the picked files and the HRN state (the dialog was cancelled). */
    fun resetData() {
        form = FamilyMemberUIData.Builder()
        uploadState.familyPhotoPath = ""
        uploadState.birthCertificatePath = ""
        removeHrn()
    }

    private fun names(items: Any?) = (items as List<*>).map { it.toString() }
}
