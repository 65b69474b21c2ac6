/*
 * Fetches expired packages through the use case and publishes each stage as a Resource in a
 * read-only state flow. A call to getExpirePackages moves the state to Loading, then to Empty,
 * Success or Error, so collectors must handle all four stages as well as Initial.
 */
package dev.quatavel.heal.features.mypackage.expire

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import app.model.MyPackageQueryParam
import app.model.BelmeDex
import app.result2.Resource
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import belmedex.usecase.BelmeDexUseCase

class ExpirePackageViewModel(
    private val useCase: BelmeDexUseCase,
    private val exceptionToStringMapper: ErrorMapper
) : ViewModel() {

    private var _uiState = MutableStateFlow<Resource<List<BelmeDex>>>(Resource.Initial())
    val expiredPackages = _uiState.asStateFlow()

    fun getExpirePackages(params: MyPackageQueryParam) {
        viewModelScope.launch {
            // Loading is set before the call so collectors see progress even if the request fails
            // at once.
            _uiState.value = Resource.Loading(null)
            try {
                val data = useCase.execute(params) as List<BelmeDex>
                // The tag applies only to the next log call made on this thread.
                Timber.tag("expire")
                Timber.d("loadExpiredPackages %s", data.toString())
                // An empty list becomes Empty rather than a Success holding zero items.
                if (data.isEmpty()) {
                    _uiState.value = Resource.Empty()
                } else {
                    _uiState.value = Resource.Success(data)
                }
            } catch (ex: Throwable) {
                _uiState.value = Resource.Error(exceptionToStringMapper.map(ex))
            }
        }
    }
}
