/*
 * Loads one investigation's detail and downloads its file as bytes, each in its own coroutine on
 * viewModelScope, and pushes the outcomes into observable holders. Detail results and
 * plain-download failures share errorMessage. A plain download's bytes go to downloadedFile. The
 * comment download reports both success and failure through commentDownloadState. Calls don't wait
 * on one another, so whichever finishes last sets the shared value.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.investigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.quatavel.heal.domain.medicalrecord.model.InvestigationDetailQuery
import app.error2.ErrorMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import app.medical.InvestigationDetail
import app.result2.Resource
import state.emitError
import state.resourceStateFlow
import medicalrecordusecase.MedicalRecordUseCase

/**
 * Both use cases have the same type and return Any, so each caller casts the result; a wrong type
 * fails inside the caller's try and is caught like any other exception.
 */
class InvestigationDetailViewModel @Inject constructor(
    private val investigationDetailUseCase: MedicalRecordUseCase<Any>,
    private val exception: ErrorMapper,
    private val downloadUseCase: MedicalRecordUseCase<Any>
) : ViewModel() {

    private var _investigationDetail = MutableLiveData<InvestigationDetail?>()
    val investigationDetail: LiveData<InvestigationDetail?> get() = _investigationDetail

    private var _isLoading = MutableLiveData<Boolean?>()
    val isLoading: LiveData<Boolean?> get() = _isLoading

    private var _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> get() = _errorMessage

    private val _downloadedFile = MutableStateFlow<ByteArray?>(null)
    val downloadedFile: StateFlow<ByteArray?> = _downloadedFile.asStateFlow()

    private var _commentDownloadState: MutableStateFlow<Resource<ByteArray>?> = resourceStateFlow()
    val commentDownloadState: StateFlow<Resource<ByteArray>?> = _commentDownloadState.asStateFlow()

    /**
     * Setting null explicitly gives each LiveData a value, so an observer attached right away is
     * called with null instead of waiting for a first result.
     */
    init {
        _investigationDetail.value = null
        _isLoading.value = null
        _errorMessage.value = null
    }

    override fun onCleared() {
        _investigationDetail.value = null
        _isLoading.value = null
        _errorMessage.value = null
    }


    fun downloadInvestigation(investigationDetailQuery: InvestigationDetailQuery) {
        viewModelScope.launch {
            try{
                val file = downloadUseCase.execute(investigationDetailQuery) as ByteArray

                // Only a successful download changes this flow; a failure leaves the previous
                // bytes in place.
                _downloadedFile.value = file

            }catch(ex : Exception){
                Timber.tag("investigation-detail")
                Timber.i("ex = $ex")
                // Failures here land on the same errorMessage that getInvestigationDetail uses.
                _errorMessage.value = exception.map(ex)

            }
        }
    }

    fun downloadInvestigationForComment(investigationDetailQuery: InvestigationDetailQuery) {
        viewModelScope.launch {
            try {
                val file = downloadUseCase.execute(investigationDetailQuery) as ByteArray
                _commentDownloadState.value = Resource.Success(file)
            } catch (ex: Exception) {
                Timber.tag("investigation-detail")
                Timber.i("ex = $ex")
                // Unlike downloadInvestigation, the mapped failure goes into commentDownloadState,
                // so the comment flow sees its errors without touching errorMessage.
                emitError(exception.map(ex), _commentDownloadState)
            }
        }
    }

    fun getInvestigationDetail(investigationDetailQuery: InvestigationDetailQuery) {
        viewModelScope.launch {
            try {
                val investigationDetail = investigationDetailUseCase.execute(investigationDetailQuery) as InvestigationDetail
                _investigationDetail.value = investigationDetail
            } catch (ex: Exception) {

                _errorMessage.value = exception.map(ex)
            } finally {
                // Runs after both success and failure, so isLoading ends at false either way.
                _isLoading.value = false
            }
        }
    }

}
