/*
 * Loads one doctor's detail through the use case and publishes it as LiveData, together with a
 * loading flag and an error message, for the fragment to observe.
 */
package dev.quatavel.heal.features.doctor.doctorprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.quatavel.heal.domain.doctor.model.DoctorDetail
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber
import app.error2.ErrorMapper
import app.doctor.usecase.DoctorUseCase

@HiltViewModel
open class DoctorProfileViewModel @Inject constructor(
    private val useCase: DoctorUseCase,
    private val exceptionToStringMapper: ErrorMapper
) : ViewModel() {

    var title = MutableLiveData<String>()
    var loading = MutableLiveData<Boolean>()
    var doctorDetail = MutableLiveData<DoctorDetail?>()

    /**
     * An empty title shows no dialog, and a null detail leaves the screen unchanged.
     */
    init {
        title.value = ""
        loading.value = false
        doctorDetail.value = null
    }

    override fun onCleared() {
        title.value = ""
        loading.value = false
        doctorDetail.value = null
    }

    fun getDoctorDetail(id: Long) {
        // Set before the coroutine starts, so the spinner appears at once; the finally block
        // clears it on success, error or cancellation.
        loading.value = true
        viewModelScope.launch {
            try {
                val doctorDetailResponse = useCase.execute(id)
                doctorDetail.value = doctorDetailResponse as DoctorDetail?
            } catch (exception: Exception) {
                // Cancellation is rethrown rather than reported as a failed load. Any other
                // exception, including a failed cast of the response, becomes the mapped title
                // message.
                if (exception is CancellationException) throw exception
                Timber.e(exceptionToStringMapper.map(exception))
                title.value = exceptionToStringMapper.map(exception)
            } finally {
                loading.value = false
            }
        }
    }
}
