/*
 * Runs the package purchase and payment use cases in viewModelScope and reports outcomes through
 * LiveData fields or caller-supplied callbacks, with every failure turned into a message string by
 * ErrorMapper. A purchase call (purchasePackage or purchasePackageWithCoupon) yields the
 * PurchasePackageResult that payWithCoupon needs. createPayment and createPaymentWithCouponCode
 * fetch a payment link and share errorMessage. Analytics calls on this ViewModel go to the
 * injected AnalyticsEvents.
 */
package dev.quatavel.heal.features.home.belmedex

import analytics.AnalyticsEvents
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorMapper
import app.model.PurchasePackageParam
import app.model.PurchasePackageResult
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber
import payment2.PurchasePackageUseCase
import belmedex.usecase.BelmeDexUseCase

class PackageFacilityViewModel constructor(
    private val purchasePackageUseCase: BelmeDexUseCase,
    private val createPaymentUseCase: CreatePaymentForPackage,
    private val paymentDataUseCase: PurchasePackageUseCase,
    private val analyticsDelegate: AnalyticsEvents,
    private val exception: ErrorMapper
) : ViewModel(), AnalyticsEvents by analyticsDelegate {

    var createPaymentResult   = MutableLiveData<String?>()
    var createPaymentWithCouponResult = MutableLiveData<String?>()
    var errorMessage      = MutableLiveData<String?>()
    val isLoading = MutableLiveData<Boolean>()
    val purchaseResult = MutableLiveData<PurchasePackageResult>()

    private var _stateFlow = MutableStateFlow<Any?>(null)
    val stateFlow: StateFlow<Any?> = _stateFlow.asStateFlow()

    /**
     * A MutableLiveData created without a value notifies no observer, so setting null here makes
     * new observers receive an explicit null at once.
     */
    init {
        createPaymentResult.value = null
        createPaymentWithCouponResult.value = null

        errorMessage.value = null
    }

    override fun onCleared() {
        createPaymentResult.value = null
        createPaymentWithCouponResult.value = null
        errorMessage.value = null
    }

    fun createPayment(params: CreatePaymentForPackage.Params) {
        viewModelScope.launch {
            // Cleared before the request so observers do not act on a link left from an earlier
            // call while this one runs.
            createPaymentResult.value = null
            runCatching {
                createPaymentResult.value = createPaymentUseCase.execute(params).link
            }.onFailure {
                errorMessage.value = exception.map(it)
            }
        }
    }

    /**
     * Uses the same use case as createPayment, and only the field that receives the link differs,
     * so a screen can tell which flow produced it.
     */
    fun createPaymentWithCouponCode(params: CreatePaymentForPackage.Params) {
        viewModelScope.launch {
            createPaymentWithCouponResult.value = null
            runCatching {
                createPaymentWithCouponResult.value = createPaymentUseCase.execute(params).link
            }.onFailure {
                errorMessage.value = exception.map(it)
            }
        }
    }

    fun getPaymentData(params: PurchasePackageUseCase.PurchasePackageParams, onSuccess: (PaymentSuccess) -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            runCatching {
                // A result of any other type throws ClassCastException here, which runCatching
                // catches and reports through onError.
                val result = paymentDataUseCase.execute(params) as PaymentSuccess
                onSuccess(result)
            }.onFailure {
                // Cancellation, for example when the ViewModel is cleared, is rethrown so the
                // coroutine stops instead of reporting it as an error.
                if (it is CancellationException) throw it
                onError(exception.map(it))
            }
        }
    }

    fun purchasePackage(params: PurchasePackageParam,
                        onSuccess: (PurchasePackageResult) -> Unit,
                        onError: (String) -> Unit,
                        onAlreadyPurchased:  (String, PurchasePackageParam) -> Unit
    ) {
        viewModelScope.launch {
            isLoading.value = true
            runCatching {
                val result = purchasePackageUseCase.execute(params) as PurchasePackageResult
                // purchaseResult is set before onSuccess runs, so observers and the callback see
                // the same result.
                purchaseResult.value = result
                onSuccess(result)
            }.onFailure {
                Timber.d(it.message)
                val message = exception.map(it)
                val alreadyPurchase = "You've already purchase this package. Do you want to buy this package again?"
                // The duplicate-purchase case is detected only by this sentence appearing in the
                // mapped message. In that case the caller gets the message and the original params
                // so it can offer to buy again, and every other failure goes to onError.
                if (message.contains(alreadyPurchase)) {
                    onAlreadyPurchased(message, params)
                } else
                    onError(message)
            }

            // Reached after success and after a handled failure, because runCatching keeps the
            // exception from leaving the coroutine.
            isLoading.value = false
        }
    }

    fun purchasePackageWithCoupon(params: PurchasePackageParam,
                        onSuccess: (PurchasePackageResult, skipPayment: Boolean) -> Unit,
                        onError: (String) -> Unit,
                        onAlreadyPurchased:  (String, PurchasePackageParam) -> Unit
    ) {
        // Unlike purchasePackage, this neither toggles isLoading nor updates purchaseResult.
        viewModelScope.launch {
            runCatching {
                val result = purchasePackageUseCase.execute(params) as PurchasePackageResult
                // A null skipPayment counts as false: only an explicit true passes true to
                // onSuccess.
                onSuccess(result, params.skipPayment == true)
            }.onFailure {
                Timber.d(it.message)
                val message = exception.map(it)
                val alreadyPurchase = "You've already purchase this package. Do you want to buy this package again?"
                if (message.contains(alreadyPurchase)) {
                    onAlreadyPurchased(message, params)
                } else
                    onError(message)
            }

        }
    }

    /**
     * Settles a sale that a coupon pays in full: the payment is confirmed with method "COUPON"
     * and the coupon's code.
     */
    fun payWithCoupon(
        result: PurchasePackageResult,
        couponCode: String,
        onSuccess: (PaymentSuccess) -> Unit,
        onError: (String) -> Unit
    ) = getPaymentData(PurchasePackageUseCase.PurchasePackageParams(result.id, "COUPON", couponCode), onSuccess, onError)
}
