/*
 * Loads one bill's detail, its history page as a string and its document bytes through three use
 * cases, and exposes each to the view as LiveData. Each load runs in viewModelScope and writes its
 * result into a nullable backing field. On failure, every load writes the mapped message into one
 * error field that all three share. Public streams go through present, so views only see non-null
 * values. A later failure from any load replaces the shown error.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billdownload.BillDownloadQuery
import medicalrecordusecase.MedicalRecordUseCase
import app.error2.ErrorMapper
import kotlinx.coroutines.launch
import app.medical.BillingDetail

class BillingDetailViewModel(
    private val billingUseCase: MedicalRecordUseCase<BillingDetail>,
    private val billingHistoryWebViewUseCase: MedicalRecordUseCase<String>,
    private val documentDownloadUseCase: MedicalRecordUseCase<ByteArray>,
    private val exception: ErrorMapper
) : ViewModel() {

    var _billingData = MutableLiveData<BillingDetail?>(null)
    var _documentLoading = MutableLiveData<Boolean?>(null)
    var _documentErrorMessage = MutableLiveData<String?>(null)
    var _billingHistoryHtml = MutableLiveData<String?>(null)
    var _billingDocumentBytes = MutableLiveData<ByteArray?>(null)

    /** The bill's header as "HRN|name|date|bill number", its page, its PDF and the latest error, once each has a value. */
    val billingData: LiveData<String> = _billingData.present().map { "${it.data.hrn}|${it.data.name}|${it.data.date}|${it.data.billNumber}" }
    val billingHistoryHtml: LiveData<String> = _billingHistoryHtml.present()
    val billingDocumentBytes: LiveData<ByteArray> = _billingDocumentBytes.present()
    val documentErrorMessage: LiveData<String> = _documentErrorMessage.present()

    /**
     * Forwards only non-null values, so the initial null is never emitted and a field set back to
     * null leaves observers holding its last value; the source is watched only while the result
     * has active observers.
     */
    private fun <T : Any> LiveData<T?>.present(): LiveData<T> = MediatorLiveData<T>().also { out ->
        out.addSource(this) { if (it != null) out.value = it }
    }

    /**
     * Resets every backing field to null, which present keeps from reaching observers.
     */
    override fun onCleared() {
        _billingData.value = null
        _documentLoading.value = null
        _documentErrorMessage.value = null
        _billingHistoryHtml.value = null
        _billingDocumentBytes.value = null
    }

    fun getBilling(encounterId: Long, encounterType: String) {
        viewModelScope.launch {
            try {
                // The use case receives a Pair, e.g. encounterId 42 and type "IN" become 42 to
                // "IN".
                _billingData.value = billingUseCase.execute(encounterId to encounterType)
            } catch (e: Exception) {
                // This error field is shared with the other two loads, so whichever fails last
                // sets the message shown.
                _documentErrorMessage.value = exception.map(e)
            } finally {
                // Runs after success and failure alike, so every load ends with the loading flag
                // false.
                _documentLoading.value = false
            }
        }
    }

    fun downloadBillingDocument(invoiceId: String, invoiceNo: String) {
        viewModelScope.launch {
            try {
                // The invoice id and number travel together in BillDownloadQuery; the returned
                // bytes feed billingDocumentBytes.
                _billingDocumentBytes.value = documentDownloadUseCase.execute(BillDownloadQuery(invoiceId, invoiceNo))
            } catch (e: Exception) {
                _documentErrorMessage.value = exception.map(e)
            } finally {
                _documentLoading.value = false
            }
        }
    }

    /**
     * The query string is passed to the use case unchanged, and the returned string feeds
     * billingHistoryHtml.
     */
    fun getBillingHistoryWebView(query: String) {
        viewModelScope.launch {
            try {
                _billingHistoryHtml.value = billingHistoryWebViewUseCase.execute(query)
            } catch (e: Exception) {
                _documentErrorMessage.value = exception.map(e)
            } finally {
                _documentLoading.value = false
            }
        }
    }
}
