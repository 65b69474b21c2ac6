/*
 * Loads a package's details by id through the BelmeDex use case and exposes the result, or the
 * mapped error text, as LiveData. Each load runs in viewModelScope, so it is cancelled when the
 * ViewModel is cleared.
 */
package dev.quatavel.heal.features.belmedex.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.PurchasePackageResult
import app.error2.ErrorMapper
import analytics.AnalyticsEvents
import dev.quatavel.heal.domain.belmedex.model.PackageDetail
import dev.quatavel.heal.domain.belmedex.usecase.PackageDetailQueryParam
import kotlinx.coroutines.launch
import belmedex.usecase.BelmeDexUseCase

class PackageDetailViewModel(private val belmeDexUseCase: BelmeDexUseCase,
                             private val analyticsDelegate: AnalyticsEvents,
                             private val exception: ErrorMapper
) : ViewModel(), AnalyticsEvents by analyticsDelegate {

    var packageDetail = MutableLiveData<PackageDetail>()
    var errorMessage = MutableLiveData<String>()
    var purchaseResult = MutableLiveData<PurchasePackageResult>()

    /**
     * Setting null gives each LiveData a value, so observers receive null before any load
     * finishes.
     */
    init {
        packageDetail.value = null
        errorMessage.value = null
        purchaseResult.value = null
    }

    fun getPackageDetail(packageId: Long) {
        viewModelScope.launch {
            try {
                val result = PackageDetailQueryParam(packageId, null, null).let {
                    // The cast expects a PackageDetail from this query; any other result throws
                    // ClassCastException, which the catch turns into an error message.
                    belmeDexUseCase.execute(it) as PackageDetail
                }

                packageDetail.value = result

            } catch (t: Throwable) {
                errorMessage.value = exception.map(t)
            }
        }
    }
}
