/*
 * Loads the billing list for a patient and encounter and exposes the list, loading state and error
 * as LiveData that carry only non-null values. getBilling runs the use case in viewModelScope and
 * stores the list on success or the mapped message on failure. In either case it ends by setting
 * loading to false. onCleared and clearState reset loading and error but keep the list.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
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

    /**
     * The list is left as it is, and because present skips nulls, these writes emit nothing to
     * observers.
     */
    override fun onCleared() {
        _billingLoading.value = null
        _billingErrorMessage.value = null
    }

    /** What the tab shows: the latest list, loading state and error, once each has a value. */
    val billingList: LiveData<List<Billing>> = _billingList.present()
    val billingLoading: LiveData<Boolean> = _billingLoading.present()
    val billingErrorMessage: LiveData<String> = _billingErrorMessage.present()

    /** Forgets the loading state and error when the tab's view goes. */
    fun clearState() {
        _billingLoading.value = null
        _billingErrorMessage.value = null
    }

    /**
     * Passes on only non-null values, so a reset to null leaves observers with the last real
     * value.
     */
    private fun <T : Any> LiveData<T?>.present(): LiveData<T> = MediatorLiveData<T>().also { out ->
        out.addSource(this) { if (it != null) out.value = it }
    }

    /**
     * encounterType may be null and goes into BillingQuery unchanged, alongside the patient id and
     * encounter id.
     */
    fun getBilling(patientId: Long, encounterType: String?, encounterId: String) {
        viewModelScope.launch {
            try {
                val data = BillingQuery(patientId, encounterType, encounterId)
                _billingList.value = billingUseCase.execute(data)
            } catch (e: Exception) {
                // Only the error field is written here, so a list from an earlier successful load
                // stays visible.
                _billingErrorMessage.value = exception.map(e)
            } finally {
                // Set in finally, so success and failure both end with loading false.
                _billingLoading.value = false
            }
        }
    }
}
