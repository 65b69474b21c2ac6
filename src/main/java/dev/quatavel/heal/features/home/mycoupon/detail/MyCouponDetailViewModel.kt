/*
 * Loads one coupon's detail by id through the use case and publishes its progress as a read-only
 * state flow: loading first, then either success or a mapped error.
 */
package dev.quatavel.heal.features.home.mycoupon.detail

import kotlinx.coroutines.flow.asStateFlow
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.BuilderHelpers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import app.coupon.model.CouponDetail
import app.result2.Resource
import coupon.domain.CouponUseCase

class MyCouponDetailViewModel @ViewModelInject constructor(
    private val useCase: CouponUseCase,
    private val exceptionToStringMapper: ErrorMapper
) : ViewModel() {

    private val _state = BuilderHelpers.createResourceStateFlow<Resource<CouponDetail>>()
    val state: StateFlow<Resource<CouponDetail>> = _state.asStateFlow()

    fun getCouponDetail(id: Long) {
        viewModelScope.launch {
            // Loading is set before the call, so observers see progress even when the use case
            // fails at once.
            _state.value = Resource.Loading(null)
            try {
                val couponDetail = useCase.execute(id)
                _state.value = Resource.Success(couponDetail as CouponDetail)
            } catch (e: Throwable) {
                // Every throwable from the use case becomes an error state carrying the mapper's
                // result for it.
                _state.value = Resource.Error(exceptionToStringMapper.map(e))
            }
        }
    }
}
