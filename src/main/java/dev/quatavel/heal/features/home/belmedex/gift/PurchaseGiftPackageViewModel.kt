/*
 * Runs the payment and purchase use cases for buying a gift package inside viewModelScope and
 * reports what happens. Payment-link creation posts to createPaymentResult or couponPaymentResult,
 * and failures are mapped by ErrorMapper into the shared errorMessage. Payment-data and purchase
 * calls report through callbacks the caller passes in. A purchase failure whose mapped message
 * contains a fixed already-purchased sentence goes to onAlreadyPurchased with the original param.
 * Analytics calls are forwarded to the injected AnalyticsEvents.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import analytics.AnalyticsEvents
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import app.model.PurchasePackageParam
import app.model.PurchasePackageResult
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import payment2.PurchasePackageUseCase
import belmedex.usecase.BelmeDexUseCase

class PurchaseGiftPackageViewModel(
    private val purchaseUseCase: BelmeDexUseCase,
    private val createPaymentUseCase: CreatePaymentForPackage,
    private val paymentDataUseCase: PurchasePackageUseCase,
    private val analyticsDelegate: AnalyticsEvents,
    private val exception: ErrorMapper
): ViewModel() , AnalyticsEvents by analyticsDelegate{
    /**
     * Null means no link yet. Each create call clears it before the request, so observers never
     * see a link left from an earlier call.
     */
    var createPaymentResult = MutableLiveData<String?>()
    var couponPaymentResult = MutableLiveData<String?>()
    /**
     * Both payment-link methods write here. It keeps the last mapped failure and is not cleared
     * when a later call succeeds.
     */
    var errorMessage = MutableLiveData<String?>()

    private var _state = MutableStateFlow<app.result2.Resource<PurchasePackageResult>>(app.result2.Resource.Initial())
    val state = _state.asStateFlow()

    /**
     * The values are set explicitly, so observers start from a delivered null rather than from a
     * LiveData with no value.
     */
    init {
        createPaymentResult.value = null
        couponPaymentResult.value = null
        errorMessage.value = null
    }

    override fun onCleared() {
        createPaymentResult.value = null
        couponPaymentResult.value = null
        errorMessage.value = null
    }

    fun createPayment(params: CreatePaymentForPackage.Params) {
        viewModelScope.launch {
            createPaymentResult.value = null
            try {
                val result = createPaymentUseCase.execute(params)
                createPaymentResult.value = result.link
            } catch (e: Throwable) {
                errorMessage.value = exception.map(e)
            }
        }
    }

    /**
     * This makes the same use-case call as createPayment but posts to couponPaymentResult, so the
     * plain and coupon flows can be observed separately.
     */
    fun createPaymentWithCouponCode(params: CreatePaymentForPackage.Params) {
        viewModelScope.launch {
            couponPaymentResult.value = null
            try {
                val result = createPaymentUseCase.execute(params)
                couponPaymentResult.value = result.link
            } catch (e: Throwable) {
                errorMessage.value = exception.map(e)
            }
        }
    }

    fun getPaymentData(
        params: PurchasePackageUseCase.PurchasePackageParams,
        onSuccess: (PaymentSuccess) -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // Because of the cast, any result that is not a PaymentSuccess throws
                // ClassCastException, which the Throwable branch reports through onError.
                val result = paymentDataUseCase.execute(params) as PaymentSuccess
                onSuccess(result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError(exception.map(e))
            }
        }
    }

    fun purchasePackage(
        param: PurchasePackageParam,
        onSuccess: (PurchasePackageResult) -> Unit,
        onError: (String) -> Unit,
        onAlreadyPurchased: (String, PurchasePackageParam) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val result = purchaseUseCase.execute(param) as PurchasePackageResult
                onSuccess(result)
            } catch (e: Throwable) {
                Timber.e( e.message)
                val errorMsg = exception.map(e)
                // Routing depends on the mapped text containing this exact sentence, so a message
                // worded differently falls through to onError. The original param is passed back
                // so the caller can repeat the purchase.
                if (errorMsg.contains("You've already purchase this package. Do you want to buy this package again?")) {
                    onAlreadyPurchased(errorMsg, param)
                } else {
                    onError(errorMsg)
                }
            }
        }
    }

    /**
     * This works like purchasePackage, but onSuccess also receives the skipPayment flag. For
     * example, skipPayment = true yields onSuccess(result, true).
     */
    fun purchasePackageWithCoupon(
        param: PurchasePackageParam,
        onSuccess: (PurchasePackageResult, Boolean) -> Unit,
        onError: (String) -> Unit,
        onAlreadyPurchased: (String, PurchasePackageParam) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val result = purchaseUseCase.execute(param) as PurchasePackageResult
                // A missing skip flag counts as false
                onSuccess(result, param.skipPayment ?: false)
            } catch (e: Throwable) {
                Timber.e( e.message)
                val errorMsg = exception.map(e)
                // This uses the same fixed-text check as purchasePackage, so both copies must
                // change together.
                if (errorMsg.contains("You've already purchase this package. Do you want to buy this package again?")) {
                    onAlreadyPurchased(errorMsg, param)
                } else {
                    onError(errorMsg)
                }
            }
        }
    }

}
