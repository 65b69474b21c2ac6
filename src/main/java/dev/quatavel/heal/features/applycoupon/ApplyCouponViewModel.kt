/*
 * Backs a coupon screen. It holds the typed code, the selected coupon and the coupon list state as
 * StateFlows. It checks the typed code by turning a CouponQuery's type and appointment type into a
 * call to the check use case. It loads the coupon list in viewModelScope, keeping one load at a
 * time. ProfileSource members are forwarded to the delegate passed in.
 */
package dev.quatavel.heal.features.applycoupon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.domain.coupon.model.CouponQuery
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import app.dashboard.ProfileSource
import app.coupon.model.CouponValidCheckQuery
import app.result2.Resource
import app.result2.Resource as UiState
import coupon.domain.CouponUseCase

class ApplyCouponViewModel(
    private val couponListUseCase: CouponUseCase,
    private val checkCouponUseCase: CouponUseCase,
    private val exceptionToStringMapper: ErrorMapper,

    dataDelegate: ProfileSource
    ) : ViewModel(), ProfileSource by dataDelegate {


    /**
     * Starts as Initial and is written only by getCouponList, which exposes it read-only through
     * userFlow.
     */
    private val _couponListState = MutableStateFlow<UiState<List<Coupon>>>(UiState.Initial())
    val userFlow = _couponListState.asStateFlow()

    /**
     * checkCoupon reads this value when it runs, so the code sent is whatever was typed at that
     * moment, not when the check was requested.
     */
    val codeInputState = MutableStateFlow<String>("")
    val codeInputFlow = codeInputState.asStateFlow()

    var selectedCoupon: MutableStateFlow<Coupon?> = MutableStateFlow(null)

    /**
     * Holds the list load in flight so the next getCouponList call can cancel it.
     */
    private var couponListJob: Job? = null


    /**
     * Service checks never carry a subscription id, so null is passed for it.
     */
    suspend fun checkCouponForService(
        patientId: Long,
        packageId: Long?,
        doctorId: Long?,
        type: String?,
        appointmentType: String?,
    ): Resource<Coupon> {
        return checkCoupon(patientId, packageId, doctorId, type, appointmentType, null)
    }

    suspend fun isCouponValid(
        couponQuery: CouponQuery
    ): Resource<Coupon> {
        // Suspends until user has emitted once, then uses that first value's patientId for every
        // branch.
        val user = user.first()
        return when (couponQuery.type) {
            "APPOINTMENT" -> {
                // Only three appointment types reach the use case; anything else, e.g. "HOME" or
                // null, returns an Error without calling it.
                when (couponQuery.appointmentType) {
                    "ONDEMAND" -> {
                        checkCouponForService(
                            user.patientId,
                            couponQuery.packageId,
                            couponQuery.doctorId,
                            type = "APPOINTMENT",
                            appointmentType = "ONDEMAND"
                        )
                    }

                    "ONLINE" -> {
                        checkCouponForService(
                            user.patientId,
                            couponQuery.packageId,
                            couponQuery.doctorId,
                            type = "APPOINTMENT",
                            appointmentType = "ONLINE"
                        )
                    }

                    "IN_PERSON" -> {
                        checkCouponForService(
                            user.patientId,
                            couponQuery.packageId,
                            couponQuery.doctorId,
                            type = "APPOINTMENT",
                            appointmentType = "IN_PERSON"
                        )
                    }

                    else -> {
                        Resource.Error("Coupon code is invalid to use.")
                    }
                }
            }

            "PACKAGE" -> {
                // Package checks pass null as the appointment type, whatever the query holds.
                checkCouponForService(
                    user.patientId,
                    couponQuery.packageId,
                    couponQuery.doctorId,
                    type = "PACKAGE",
                    appointmentType = null
                )
            }

            "SUBSCRIPTION" -> {
                // Subscription checks drop package and doctor ids and send selectedFacilityId in
                // the subscriptionId slot.
                checkCoupon(user.patientId, null, null, "SUBSCRIPTION", null, couponQuery.selectedFacilityId)
            }

            else -> {
                // Any other type, null included, fails locally with the same message as an unknown
                // appointment type.
                Resource.Error("Coupon code is invalid to use.")
            }
        }
    }

    suspend fun checkCoupon(
        patientId: Long,
        packageId: Long?,
        doctorId: Long?,
        type: String?,
        appointmentType: String?,
        subscriptionId: Long?
    ): Resource<Coupon> {
        return try {
            // A null type is sent as an empty string because of orEmpty.
            val couponValidCheckQuery = CouponValidCheckQuery(
                patientId,
                type.orEmpty(),
                codeInputState.value,
                packageId,
                doctorId,
                appointmentType,
                subscriptionId
            )
            val coupon = checkCouponUseCase.execute(couponValidCheckQuery) as Coupon
            Resource.Success(coupon)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            // Any other failure becomes an Error whose message comes from the mapper.
            Resource.Error(exceptionToStringMapper.map(exception))
        }
    }

    fun getCouponList(couponQuery: CouponQuery) {
        // Each call starts a new coroutine, and the earlier one is cancelled.
        couponListJob?.cancel()
        couponListJob = viewModelScope.launch {
            // Loading is set before the request, so collectors see Loading followed by exactly one
            // of Success, Empty or Error, unless the load is cancelled.
            _couponListState.value = UiState.Loading(null)
            try {
                val couponList = couponListUseCase.execute(couponQuery) as List<Coupon>
                // A list with no items is reported as Empty rather than as a Success holding
                // nothing.
                if(couponList.isNotEmpty()) {
                    _couponListState.value = UiState.Success(couponList)
                }
                else {
                    _couponListState.value = UiState.Empty()
                }
            } catch (exception: CancellationException) {
                // A load cancelled by a newer call rethrows here, so it cannot overwrite the newer
                // load's state with an Error.
                throw exception
            } catch (exception: Throwable) {
                _couponListState.value = UiState.Error(exceptionToStringMapper.map(exception))
            }
        }
    }

}
