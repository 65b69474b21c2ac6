/*
 * Holds the UI state for loading one package's details and for activating a package. Each public
 * call launches a coroutine in viewModelScope, sets its flow to Loading, runs the matching use
 * case, casts the result and publishes Success, or an Error built by the error mapper. The two
 * flows are updated independently.
 */
package dev.quatavel.heal.features.mypackage.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.quatavel.heal.domain.belmedex.model.MyPackageDetail
import dev.quatavel.heal.domain.belmedex.usecase.PackageDetailQueryParam
import app.error2.ErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.result2.Resource
import belmedex.usecase.ActivatePackageQuery
import belmedex.usecase.BelmeDexUseCase

class MyPackageDetailViewModel(
    packageUseCase: BelmeDexUseCase,
    private val packageDetailUseCase: BelmeDexUseCase,
    private val activatePackageUseCase: BelmeDexUseCase,
    private val exceptionMapper: ErrorMapper
) : ViewModel() {

    /**
     * Starts as Initial until the first fetch; only this class writes it, while observers read the
     * read-only view below.
     */
    private val _packageDetailState: MutableStateFlow<Resource<MyPackageDetail>> = MutableStateFlow(Resource.Initial())
    val packageDetailFlow: StateFlow<Resource<MyPackageDetail>> = _packageDetailState.asStateFlow()

    private val _activationState: MutableStateFlow<Resource<Boolean>> = MutableStateFlow(Resource.Initial())
    val activationFlow: StateFlow<Resource<Boolean>> = _activationState.asStateFlow()

    /**
     * Calls are not serialized, so after overlapping calls the request that finishes last decides
     * the state.
     */
    fun fetchPackageDetail(packageServiceId: Long, packageSaleId: Long?) {
        viewModelScope.launch {
            _packageDetailState.value = Resource.Loading(null)
            runCatching {
                val query = PackageDetailQueryParam(packageServiceId, packageSaleId, null)
                // If the result is not a MyPackageDetail, the cast throws and the state becomes
                // Error.
                val details = packageDetailUseCase.execute(query) as MyPackageDetail
                _packageDetailState.value = Resource.Success(details)
            }.onFailure { throwable ->
                val translation = exceptionMapper.map(throwable)
                _packageDetailState.value = Resource.Error(translation)
            }
        }
    }

    fun activatePackage(body: ActivatePackageQuery) {
        viewModelScope.launch {
            _activationState.value = Resource.Loading(null)
            runCatching {
                // A result that is not a Boolean fails the cast and is reported as Error.
                val success = activatePackageUseCase.execute(body) as Boolean
                _activationState.value = Resource.Success(success)
            }.onFailure { throwable ->
                val translation = exceptionMapper.map(throwable)
                _activationState.value = Resource.Error(translation)
            }
        }
    }
}
