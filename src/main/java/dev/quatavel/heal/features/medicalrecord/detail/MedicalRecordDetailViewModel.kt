/*
 * Holds the detail screen's state in LiveData and loads one record through the use case inside
 * viewModelScope. A loading flag is raised around the call, and any exception is turned into a
 * message by the error mapper. Analytics calls are forwarded by delegation to the injected
 * AnalyticsEvents.
 */
package dev.quatavel.heal.features.medicalrecord.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvents
import medicalrecordusecase.MedicalRecordUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.quatavel.heal.domain.medicalrecord.model.MedicalRecordDetailParam
import app.error2.ErrorMapper
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.medical.MedicalRecordDetail

@HiltViewModel
class MedicalRecordDetailViewModel @Inject constructor(
    val medicalRecordUseCase: MedicalRecordUseCase<MedicalRecordDetail>,
    analyticsDelegate: AnalyticsEvents,
    val exception: ErrorMapper
) : ViewModel(), AnalyticsEvents by analyticsDelegate {


    var detailResult = MutableLiveData<MedicalRecordDetail>(null)
    var detailParam = MutableLiveData<MedicalRecordDetailParam>(null)

    var loading = MutableLiveData<Boolean>(null)
    var errorMessage = MutableLiveData<String?>(null)

    fun setMedicalRecordDetailParam(
        facilityId: String,
        registrationId: String?,
        encounterId: String,
        encounterType: String?,
        doctorName: String?,
        hri: Long?
    ) {
        // encounterDate is always stored here as an empty string, whatever the screen received.
        detailParam.value = MedicalRecordDetailParam(
            facilityId = facilityId,
            encounterId = encounterId,
            doctorName = doctorName,
            encounterDate = "",
            registrationId = registrationId,
            encounterType = encounterType,
            hri = hri
        )
    }

    fun getMedicalRecordDetail(facilityId: String, encounterId: String, hri: Long?) {
        // This is set before the coroutine starts, so observers see loading become true
        // synchronously from this call.
        loading.value = true
        viewModelScope.launch {
            try {
                val param = MedicalRecordDetailParam(
                    facilityId = facilityId,
                    encounterId = encounterId,
                    doctorName = "",
                    encounterDate = "",
                    registrationId = "",
                    encounterType = "",
                    hri = hri
                )
                // When execute throws, this assignment is skipped and the previous result stays in
                // place.
                detailResult.value = medicalRecordUseCase.execute(param)
            } catch (e: Exception) {
                errorMessage.value = exception.map(e)
            } finally {
                // The finally block runs on both success and failure, so loading drops back to
                // false once the call ends either way.
                loading.value = false
            }
        }
    }

    override fun onCleared() {
        // All four LiveData return to their null starting values when the view model is cleared.
        detailParam.value = null
        detailResult.value = null

        loading.value = null
        errorMessage.value = null
    }

}
