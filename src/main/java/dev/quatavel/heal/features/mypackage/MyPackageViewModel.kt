package dev.quatavel.heal.features.mypackage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import app.result2.Resource
import belmedex.usecase.GetMyPackageQuery
import belmedex.usecase.BelmeDexUseCase
import app.model.BelmeDex

class MyPackageViewModel(
    private val useCase: BelmeDexUseCase,
    private val exceptionToStringMapper: ErrorMapper
) : ViewModel() {

    /**
     * Written only inside this class; callers read the read-only stateFlow.
     */
    private var _state = MutableStateFlow<Resource<List<BelmeDex>>>(Resource.Initial())
    val stateFlow = _state.asStateFlow()

    /**
     * Each call starts a new coroutine without cancelling earlier ones, so with overlapping calls
     * the last one to finish sets the state.
     */
    fun getMyPackages(patientId: Long, type:Int) {
        viewModelScope.launch {
            _state.value = Resource.Loading()
            try {
                val query = GetMyPackageQuery(patientId,type)
                // The cast checks only that the result is a List; any other result throws and ends
                // up as Error.
                val packages = useCase.execute(query) as List<BelmeDex>
                // An empty result becomes Empty rather than Success with no items.
                if (packages.isNotEmpty()) {
                    _state.value = Resource.Success(packages)
                } else {
                    _state.value = Resource.Empty()
                }
            } catch (e: Throwable) {
                // Any failure from the use case or the cast is turned into a message by the
                // mapper.
                _state.value = Resource.Error(exceptionToStringMapper.map(e))
            }
        }
    }
}
