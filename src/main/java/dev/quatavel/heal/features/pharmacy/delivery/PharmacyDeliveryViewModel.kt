/*
 * Loads city and township lists for a given parent id and submits a pharmacy delivery, exposing
 * each result, a shared error message and loading flags as LiveData. Each public call launches a
 * coroutine in viewModelScope that runs one use case. On success it writes the result; on failure
 * it writes the mapped exception text to errorMessage. All three requests share errorMessage, so
 * the latest failure overwrites earlier ones.
 */
package dev.quatavel.heal.features.pharmacy.delivery

import analytics.AnalyticsEvents
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorMapper
import app.query.CityDeliveryQuery
import app.query.PharmacyDeliveryQuery
import app.query.TownshipQuery
import kotlinx.coroutines.launch
import pharmacy.domain.PharmacyUseCase

class PharmacyDeliveryViewModel(
    private val cityUseCase: PharmacyUseCase<List<CityDeliveryQuery>>,
    private val townshipUseCase: PharmacyUseCase<List<TownshipQuery>>,
    private val deliveredPharmacyUseCase: PharmacyUseCase<String>,
    private val exceptionMapper: ErrorMapper,
    private val analyticsDelegate: AnalyticsEvents
) : ViewModel(), AnalyticsEvents by analyticsDelegate {

    /**
     * Loading flags stay null until a request finishes (the delivery flag is true while its request
     * runs), then the finally block sets them to false, whether the call succeeded or failed.
     */
    var isDeliveryLoading = MutableLiveData<Boolean?>()
    var isCityLoading = MutableLiveData<Boolean?>()
    var isTownshipLoading = MutableLiveData<Boolean?>()
    var errorMessage = MutableLiveData<String?>()

    var cityList = MutableLiveData<List<CityDeliveryQuery>>()
    var townshipList = MutableLiveData<List<TownshipQuery>>()
    var deliveredPharmacyResult = MutableLiveData<String?>()

    /**
     * Sets the nullable holders to null explicitly so observers get an initial null value;
     * cityList and townshipList are left without any value.
     */
    init {
        isDeliveryLoading.value = null
        isCityLoading.value = null
        isTownshipLoading.value = null
        errorMessage.value = null
        deliveredPharmacyResult.value = null
    }

    /**
     * Passes provinceId straight to the use case; repeated calls run concurrently, and whichever
     * finishes last sets cityList.
     */
    fun getCityList(provinceId: String) {
        viewModelScope.launch {
            try {
                val result = cityUseCase.execute(provinceId)
                cityList.value = result
            } catch (e: Exception) {
                errorMessage.value = exceptionMapper.map(e)
            } finally {
                isCityLoading.value = false
            }
        }
    }

    fun getTownshipList(cityId: String) {
        viewModelScope.launch {
            try {
                val result = townshipUseCase.execute(cityId)
                townshipList.value = result
            } catch (e: Exception) {
                errorMessage.value = exceptionMapper.map(e)
            } finally {
                isTownshipLoading.value = false
            }
        }
    }

    fun createDeliveredPharmacy(delivery: PharmacyDeliveryQuery) {
        // Drops a repeat submission while one is running: two quick taps give a single use-case
        // call, because the flag becomes true synchronously before the coroutine starts.
        if (isDeliveryLoading.value == true) return
        isDeliveryLoading.value = true
        viewModelScope.launch {
            try {
                val result = deliveredPharmacyUseCase.execute(delivery)
                deliveredPharmacyResult.value = result
            } catch (e: Exception) {
                errorMessage.value = exceptionMapper.map(e)
            } finally {
                isDeliveryLoading.value = false
            }
        }
    }

    /**
     * Resets the nullable holders to null as the ViewModel is discarded, which is also when
     * viewModelScope's coroutines are cancelled.
     */
    override fun onCleared() {
        isDeliveryLoading.value = null
        isCityLoading.value = null
        isTownshipLoading.value = null
        errorMessage.value = null
        deliveredPharmacyResult.value = null
    }

}
