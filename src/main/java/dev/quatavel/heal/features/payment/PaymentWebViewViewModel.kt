/*
 * Holds the payment-link state across activity recreation. The activity writes through
 * mutablePaymentLink and observes paymentLink, which is the same object typed as read-only.
 */
package dev.quatavel.heal.features.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dev.quatavel.heal.domain.payment.usecase.CreatePayment
import app.error2.ErrorMapper
import app.result2.PaymentViewState

class PaymentWebViewViewModel(
    val createPayment: CreatePayment,
    val exceptionToStringMapper: ErrorMapper,
) : ViewModel() {
    /**
     * Starts as Initial, the state the activity checks before it makes a request.
     */
    val mutablePaymentLink = MutableLiveData<PaymentViewState<String>>(PaymentViewState.Initial(""))
    val paymentLink: LiveData<PaymentViewState<String>> = mutablePaymentLink

    override fun onCleared() {
        mutablePaymentLink.value = PaymentViewState.Initial("")
    }
}
