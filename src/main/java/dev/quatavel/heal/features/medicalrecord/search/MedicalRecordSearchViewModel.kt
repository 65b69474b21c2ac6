/*
 * Runs a text and date search over one patient's medical records and exposes the result, a loading
 * flag and an error message as LiveData. The criteria are kept in searchCriteria, and reset blanks
 * both the LiveData and the criteria. A new criteria object replaces the old one rather than being
 * cleared field by field.
 */
package dev.quatavel.heal.features.medicalrecord.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import medicalrecordusecase.MedicalRecordUseCase
import app.error2.ErrorMapper
import kotlinx.coroutines.launch
import app.medical.MedicalRecord
import app.medical.MedicalRecordFilter
import app.medical.MedicalRecordQuery
import medicalrecord.MedicalRecordFilterUiData

class MedicalRecordSearchViewModel(
    private val useCase: MedicalRecordUseCase<List<MedicalRecord>>,
    private val exception: ErrorMapper,
) : ViewModel() {

    var searchCriteria = MedicalRecordFilterUiData()

    var medicalRecords = MutableLiveData<List<MedicalRecord>?>()
    var isLoading = MutableLiveData<Boolean?>()
    var errorMessage = MutableLiveData<String?>()

    init {
        medicalRecords.value = null
        isLoading.value = null
        errorMessage.value = null
        searchCriteria.fromDate = null
        searchCriteria.toDate = null
    }
    /** Clears the last results and the criteria, so that the next search screen starts afresh. */
    fun reset() {
        // Reuses onCleared to set the three LiveData back to null before replacing the criteria
        // object.
        onCleared()
        searchCriteria = MedicalRecordFilterUiData()
    }

    public override fun onCleared() {
        medicalRecords.value = null
        isLoading.value = null
        errorMessage.value = null
    }

    /**
     * Either date may be null and is passed through to the query as given; the loading flag is
     * raised before launch.
     */
    fun getMedicalRecordSearchByDate(patientId: Long, dateFrom: String?, dateTo: String?, search: String) {
        isLoading.value = true
        viewModelScope.launch {
            try {
                // Success replaces the list; on failure the earlier list stays and only
                // errorMessage changes.
                medicalRecords.value = useCase.execute(
                    MedicalRecordFilter(
                        search,
                        MedicalRecordQuery(patientId, dateFrom, dateTo)
                    )
                )

            } catch (ex: Exception) {
                errorMessage.value = exception.map(ex)
            } finally {
                isLoading.value = false
            }
        }
    }
}
