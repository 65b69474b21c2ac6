/*
 * Searches a patient's packages by text and an optional date range through the use case. It posts
 * the list to packages and any mapped error message to errorMessage. Both are null until a result
 * arrives and are reset to null when the model is cleared.
 */
package dev.quatavel.heal.features.mypackage.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorMapper
import app.model.MyPackageQueryParam
import app.model.BelmeDex
import kotlinx.coroutines.launch
import belmedex.usecase.BelmeDexUseCase
import ui.mypackage.PackageFilterData

class MyPackageSearchViewModel(
    private val useCase: BelmeDexUseCase, private val exception: ErrorMapper
) : ViewModel() {
    /**
     * The search does not read this; searchSalePackages takes all its criteria as arguments.
     */
    var filter =  PackageFilterData()

    var packages = MutableLiveData<List<BelmeDex>?>()

    var errorMessage = MutableLiveData<String?>()

    init {
        packages.value = null
        errorMessage.value = null
    }

    fun searchSalePackages(
        patientIds:Long,
        from: String?,
        to: String?,
        search: String,
    ) {
        viewModelScope.launch {
            try {
                val params = MyPackageQueryParam(patientIds, search, from, to, null)

                val result = useCase.execute(params) as List<BelmeDex>
                // There is no loading or empty state; an empty list is posted as is.
                packages.value = result
            } catch (e: Throwable) {
                // On failure, packages keeps its previous value.
                errorMessage.value = exception.map(e)
            }
        }
    }

    override fun onCleared() {
        packages.value = null
        errorMessage.value = null
    }
}
