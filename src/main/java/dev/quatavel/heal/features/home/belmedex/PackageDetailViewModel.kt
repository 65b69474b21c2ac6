/*
 * Loads a package's detail through the use case and exposes the result through LiveData: the
 * detail on success, or a mapped error message on failure. Both start as null before any load
 * finishes. Analytics calls are delegated to the injected AnalyticsEvents. The facility list is
 * published separately, only when getSaleAndInvoiceFacility is given a detail.
 */
package dev.quatavel.heal.features.home.belmedex

import analytics.AnalyticsEvents
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.quatavel.heal.domain.belmedex.model.PackageDetail
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.domain.belmedex.usecase.PackageDetailQueryParam
import javax.inject.Inject
import kotlinx.coroutines.launch
import belmedex.usecase.BelmeDexUseCase

@HiltViewModel
class PackageDetailViewModel @Inject constructor(
    private val useCase: BelmeDexUseCase,
    private val analyticsDelegate: AnalyticsEvents,
    private val exception: ErrorMapper
) : ViewModel(),
    AnalyticsEvents by analyticsDelegate {

    var packageDetail = MutableLiveData<PackageDetail?>()

    var errorMessage = MutableLiveData<String?>()

    init {
        packageDetail.value = null
        errorMessage.value = null
    }

    fun getPackageDetail(packageId: Long) {
        viewModelScope.launch {
            try {
                // Only the package id is sent; the other two query fields are null.
                val response = useCase.execute(
                    PackageDetailQueryParam(
                        packageId,
                        null,
                        null
                    )
                )
                // A response that is not a PackageDetail throws here and is reported through
                // errorMessage like any other failure.
                packageDetail.value = response as PackageDetail
            } catch (e: Throwable) {
                errorMessage.value = exception.map(e)
            }
        }
    }

    /** The facilities that sell and invoice the package, as its detail names them. */
    val saleAndInvoiceFacility = MutableLiveData<List<Facility>>()

    fun getSaleAndInvoiceFacility(detail: PackageDetail) {
        saleAndInvoiceFacility.value = detail.facilityList
    }
}
