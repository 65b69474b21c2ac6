/*
 * Runs package payment and purchase requests on viewModelScope and reports their outcomes in two
 * ways. The two payment-link methods call the same payment use case and publish the returned link
 * into their own LiveData, while any failure is mapped to text and posted to the shared
 * errorMessage. The data and purchase methods instead hand results or mapped error text to
 * callbacks supplied by the caller. The purchase pair sends the mapped "already purchased" message
 * to a separate callback, along with the original params, so the caller can resubmit. Analytics
 * calls are forwarded to the injected delegate.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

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

/**
 * ViewModel responsible for handling purchase and payment operations.
 */
class PurchaseGiftPackageViewModel(
    private val purchaseUseCase: BelmeDexUseCase,
    private val createPaymentUseCase: CreatePaymentForPackage,
    private val getPaymentDataUseCase: PurchasePackageUseCase,
    private val analyticsDelegate: AnalyticsEvents,
    private val exception: ErrorMapper,
) : ViewModel(), AnalyticsEvents by analyticsDelegate {

    // LiveData
    var paymentResult = MutableLiveData<String?>(null)
    var couponPaymentResult = MutableLiveData<String?>(null)
    /**
     * Shared by both payment-link methods, so an observer cannot tell which one failed, and it is
     * not reset when a new request starts.
     */
    var errorMessage = MutableLiveData<String?>(null)

    // UI state
    private var _uiState = MutableStateFlow<Any?>(null)
    val uiState: StateFlow<Any?> = _uiState.asStateFlow()

    /**
     * Clears all payment-related results when the ViewModel is cleared.
     */
    override fun onCleared() {
        paymentResult.value = null
        couponPaymentResult.value = null
        errorMessage.value = null
    }

    /**
     * Create a payment
     */
    fun createPayment(params: CreatePaymentForPackage.Params) {
        viewModelScope.launch {
            // Reset before the request, so observers see null while the call runs and do not reuse
            // a link from an earlier call.
            paymentResult.value = null
            try {
                val result = createPaymentUseCase.execute(params)
                paymentResult.value = result.link
            } catch (error: Throwable) {
                // On failure paymentResult stays null and only errorMessage is set.
                errorMessage.value = exception.map(error)
            }
        }
    }

    /**
     * Creates a payment for a package with a coupon code.
     */
    fun createPaymentWithCouponCode(params: CreatePaymentForPackage.Params) {
        viewModelScope.launch {
            couponPaymentResult.value = null
            try {
                val result = createPaymentUseCase.execute(params)
                // Only the coupon LiveData is updated, so coupon and regular links are observed
                // separately.
                couponPaymentResult.value = result.link
            } catch (error: Throwable) {
                errorMessage.value = exception.map(error)
            }
        }
    }

    /**
     * Gets payment data for a package purchase.
     */
    fun getPaymentData(
        params: PurchasePackageUseCase.PurchasePackageParams,
        onSuccess: (PaymentSuccess) -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // If the use case returns another type, the cast throws, and the catch-all below
                // reports it through onError.
                val result = getPaymentDataUseCase.execute(params) as PaymentSuccess
                onSuccess(result)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                onError(exception.map(error))
            }
        }
    }

    /**
     * Purchases a package.
     */
    fun purchasePackage(
        params: PurchasePackageParam,
        onSuccess: (PurchasePackageResult) -> Unit,
        onError: (String) -> Unit,
        onAlreadyPurchased: (String, PurchasePackageParam) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val result = purchaseUseCase.execute(params) as PurchasePackageResult
                onSuccess(result)
            } catch (error: Throwable) {
                Timber.e(error.message)
                val errorMsg = exception.map(error)
                // This is a substring test on the mapped message, so mapped text that only
                // contains this sentence, for example with a prefix, also takes the
                // already-purchased path. The unchanged params are handed back for a possible
                // resubmit.
                if (errorMsg.contains("You've already purchase this package. Do you want to buy this package again?")) {
                    onAlreadyPurchased(errorMsg, params)
                } else {
                    onError(errorMsg)
                }
            }
        }
    }

    /**
     * Purchases a package with a coupon.
     */
    fun purchasePackageWithCoupon(
        params: PurchasePackageParam,
        onSuccess: (PurchasePackageResult, Boolean) -> Unit,
        onError: (String) -> Unit,
        onAlreadyPurchased: (String, PurchasePackageParam) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val result = purchaseUseCase.execute(params) as PurchasePackageResult
                // A null skipPayment is reported as false, so the callback always gets a definite
                // flag.
                onSuccess(result, params.skipPayment ?: false)
            } catch (error: Throwable) {
                Timber.e(error.message)
                val errorMsg = exception.map(error)
                if (errorMsg.contains("You've already purchase this package. Do you want to buy this package again?")) {
                    onAlreadyPurchased(errorMsg, params)
                } else {
                    onError(errorMsg)
                }
            }
        }
    }

}
