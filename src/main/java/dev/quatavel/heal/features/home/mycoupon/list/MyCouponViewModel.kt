package dev.quatavel.heal.features.home.mycoupon.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coupon.domain.CouponUseCase
import dev.quatavel.heal.domain.coupon.model.Coupon
import app.error2.ErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.result2.Resource
import timber.log.Timber

/**
 * Loads a user's coupons and keeps the full list so it can be filtered by discount type without
 * fetching again.
 */
class MyCouponViewModel(
    private val exceptionToStringMapper: ErrorMapper,
    private val couponUseCase: CouponUseCase
    ): ViewModel() {

    /**
     * Both flows start in Loading before any request runs.
     */
    private val mutableCouponState: MutableStateFlow<Resource<List<Coupon>>> =
        MutableStateFlow(Resource.Loading())
    val couponState: StateFlow<Resource<List<Coupon>>> =
        this.mutableCouponState.asStateFlow()

    private val mutableFilteredCoupons: MutableStateFlow<Resource<List<Coupon>>> =
        MutableStateFlow(Resource.Loading())
    val filteredCoupons: StateFlow<Resource<List<Coupon>>> =
        this.mutableFilteredCoupons.asStateFlow()

    // LiveData holding the full coupon list, used as the source for filtering by type
    private val mutableCouponList = MutableLiveData<List<Coupon>>() // MutableLiveData to hold a list of coupons
    val couponList: MutableLiveData<List<Coupon>> = mutableCouponList

    fun getMyCouponList(userId: Long) {
        viewModelScope.launch {
            mutableCouponState.value = Resource.Loading(emptyList()) // Set the state to loading
            try {
                val list: List<Coupon> = couponUseCase.execute(userId) as List<Coupon> // Fetch the list of coupons
                if(list.isNotEmpty()) {
                    mutableCouponState.value = Resource.Success(list) // Update the state to Success
                    mutableCouponList.value = list
                    Timber.tag("coupon-ui").d("all coupon first [%s]", list.size)
                }
                else {
                    // The stored full list is replaced with the empty result, so filtering gives Empty.
                    mutableCouponState.value = Resource.Empty()
                    mutableCouponList.value = list
                }

            } catch (throwable: Throwable) {
                // If an error occurs, map it to a message and update the state to Error
                mutableCouponState.value = Resource.Error(exceptionToStringMapper.map(throwable))
            }
        }
    }

    fun getMyCouponListByType(type: String) {
        viewModelScope.launch {

            mutableFilteredCoupons.value = Resource.Loading(emptyList())
            try {
                // If no full list has been stored yet, the coroutine ends here and filteredCoupons
                // stays at the Loading(emptyList()) set above.
                val list: List<Coupon> = mutableCouponList.value ?: return@launch
                Timber.tag("coupon-ui").d("all coupon [%s]", list.size)

                mutableFilteredCoupons.value = when {
                    list.isEmpty() -> Resource.Empty()
                    // An empty type means no filter, so the whole stored list is returned.
                    type == "" -> Resource.Success(list)
                    else -> {
                        // Exact, case-sensitive match on discountItemType; a type that matches
                        // nothing gives Empty rather than an empty Success.
                        val filtered = list.filter { coupon -> coupon.discountItemType == type }
                        if (filtered.isNotEmpty()) Resource.Success(filtered) else Resource.Empty()
                    }
                }

            } catch (throwable: Throwable) {
                mutableFilteredCoupons.value = Resource.Error(exceptionToStringMapper.map(throwable))
            }
        }
    }
}
