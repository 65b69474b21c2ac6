package dev.quatavel.heal.features.medicalrecord.detail.tab.billing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import medicalrecordusecase.MedicalRecordUseCase
import app.error2.ErrorMapper
import kotlinx.coroutines.launch
import app.medical.Billing
import app.medical.BillingQuery

class BillingViewModel(
    private val billingUseCase: MedicalRecordUseCase<List<Billing>>,
    private val exception: ErrorMapper
) : ViewModel() {

    var _billingList = MutableLiveData<List<Billing>?>(null)
    var _billingLoading = MutableLiveData<Boolean?>(null)
    var _billingErrorMessage = MutableLiveData<String?>(null)

    override fun onCleared() {
        _billingLoading.value = null
        _billingErrorMessage.value = null
    }

    /**
     * Each call replaces the whole list with the fetched one; encounterId goes to the query's
     * encounter field.
     */
    fun getBilling(patientId: Long, encounterType: String, encounterId: String) {
        viewModelScope.launch {
            try {
                val data = BillingQuery(patientId, encounterType, encounterId)
                _billingList.value = billingUseCase.execute(data)
            } catch (e: Exception) {
                _billingErrorMessage.value = exception.map(e)
            } finally {
                // Runs after success or failure; an earlier error message stays until a later
                // failure overwrites it.
                _billingLoading.value = false
            }
        }
    }
}
