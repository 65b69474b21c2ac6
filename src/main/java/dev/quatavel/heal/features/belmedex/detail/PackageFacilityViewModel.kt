/*
 * Runs the package purchase and payment calls for the package facility screen, each in
 * viewModelScope. Payment-link creation reports through LiveData: one link field per flow plus a
 * shared errorMessage. Purchase and payment-data calls report through callbacks supplied by the
 * caller. Every failure becomes a user-facing message through ErrorMapper, and buy-package
 * analytics go to the injected AnalyticsEvents delegate.
 */
package dev.quatavel.heal.features.belmedex.detail

import kotlinx.coroutines.flow.asStateFlow
import analytics.AnalyticsEvents
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.BuilderHelpers
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import app.error2.ErrorMapper
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import timber.log.Timber
import app.model.PurchasePackageParam
import app.model.PurchasePackageResult
import payment2.PurchasePackageUseCase
import belmedex.usecase.BelmeDexUseCase
import events.BuyPackage

@HiltViewModel
class PackageFacilityViewModel @Inject constructor(
    private val purchaseUseCase: BelmeDexUseCase,
    private val createPaymentUseCase: CreatePaymentForPackage,
    private val paymentDataUseCase: PurchasePackageUseCase,
    private val analyticsDelegate: AnalyticsEvents,
    private val exception: ErrorMapper,
) : ViewModel(), AnalyticsEvents by analyticsDelegate {

    private val _uiState = BuilderHelpers.createResourceStateFlow<app.result2.Resource<PurchasePackageResult>>()
    val scope = _uiState.asStateFlow()

    /**
     * Each field holds the link from the latest successful call, or null before any result and
     * while a call is running.
     */
    val createPaymentResult = MutableLiveData<String?>()
    val couponPaymentResult = MutableLiveData<String?>()
    /**
     * Both payment-link methods write here, so an observer cannot tell from this value alone which
     * call failed.
     */
    val errorMessage = MutableLiveData<String?>()

    init {
        createPaymentResult.value = null
        couponPaymentResult.value = null
        errorMessage.value = null
    }

    // ✅ CLEAR RESULT
    override fun onCleared() {
        // Resets all three LiveData fields to null when the ViewModel is destroyed.
        createPaymentResult.value = null
        couponPaymentResult.value = null
        errorMessage.value = null
    }
    /** Logs a buy-package analytics event (its step or outcome) through the analytics delegate. */
    fun sendEvent(event: BuyPackage) = trackBuyPackage(event)

    /** The same event under the names the payment result and coupon listeners call. */
    fun trackEvent(event: BuyPackage) = sendEvent(event)

    /**
     * A third alias. All three names end in the same trackBuyPackage call, which the class
     * delegation "AnalyticsEvents by analyticsDelegate" forwards to the injected delegate.
     */
    fun logEvent(event: BuyPackage) = sendEvent(event)

    fun createPayment(params: CreatePaymentForPackage.Params) {
        viewModelScope.launch {
            // Clearing first means a later non-null value came from this call and not an earlier
            // one. Observers also receive the null.
            createPaymentResult.value = null
            try {
                val result = createPaymentUseCase.execute(params)
                createPaymentResult.value = result.link
            } catch (error: Throwable) {
                val errorResult = exception.map(error)
                errorMessage.value = errorResult
            }
        }
    }
    /**
     * Uses the same use case and steps as createPayment, but puts the link in couponPaymentResult,
     * so coupon and plain payment observers stay separate.
     */
    fun createPaymentWithCouponCode(params: CreatePaymentForPackage.Params) {
        viewModelScope.launch {
            couponPaymentResult.value = null
            try {
                val result = createPaymentUseCase.execute(params)
                couponPaymentResult.value = result.link
            } catch (error: Throwable) {
                val errorResult = exception.map(error)
                errorMessage.value = errorResult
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
                // If the use case returns another type, the cast throws ClassCastException. That
                // exception falls into the Throwable branch and reaches onError as a mapped
                // message.
                val result = paymentDataUseCase.execute(params) as PaymentSuccess
                onSuccess(result)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                val errorResult = exception.map(error)
                onError(errorResult)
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
                // A failed cast or use-case error is logged and mapped, then passed to one of two
                // callbacks depending on the message text.
                val result = purchaseUseCase.execute(param) as PurchasePackageResult
                onSuccess(result)
            } catch (error: Throwable) {
                Timber.e(error.message)
                val errorResult = exception.map(error)
                // Routing depends on the mapped text containing this exact sentence. A message
                // worded any other way goes to onError instead of onAlreadyPurchased.
                if (errorResult.contains("You've already purchase this package. Do you want to buy this package again?")){
                    onAlreadyPurchased(errorResult, param)
                } else onError(errorResult)
            }
        }
    }

    fun purchasePackageWithCoupon(
        param: PurchasePackageParam,
        onSuccess: (PurchasePackageResult, Boolean) -> Unit,
        onError: (String) -> Unit,
        onAlreadyPurchased: (String, PurchasePackageParam) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val result = purchaseUseCase.execute(param) as PurchasePackageResult
                // A null skipPayment is treated as false, so onSuccess always receives a definite
                // Boolean.
                val skipPayment = param.skipPayment ?: false
                onSuccess(result, skipPayment)
            } catch (error: Throwable) {
                Timber.e(error.message)
                val errorResult = exception.map(error)
                // Uses the same already-purchased text check as purchasePackage. The original
                // param is handed back with the message, so the caller has it for a follow-up
                // request.
                if (errorResult.contains("You've already purchase this package. Do you want to buy this package again?")){
                    onAlreadyPurchased(errorResult, param)
                } else onError(errorResult)
            }
        }
    }

}
