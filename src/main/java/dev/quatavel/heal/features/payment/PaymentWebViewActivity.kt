/*
 * Requests a payment link for the intent's extras and shows the payment in a web view. onCreate
 * reads the extras and starts the request in the view model's scope. It writes Loading, then Url
 * or Message, into the view model's LiveData, which an observer built with this activity receives.
 * PaymentWebViewClient closes the activity at the result page.
 */
package dev.quatavel.heal.features.payment

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import base.BaseBindingActivity
import com.punhlaing.healapp.R
import app.binding.PaymentWebViewBinding
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import dev.quatavel.heal.domain.payment.usecase.CreatePayment
import kotlinx.coroutines.launch
import timber.log.Timber
import app.result2.PaymentViewState

class PaymentWebViewActivity : BaseBindingActivity<PaymentWebViewBinding>() {
    private val viewModel by viewModels<PaymentWebViewViewModel>()
    private val lazyBinding by lazy { PaymentWebViewBinding.inflate(layoutInflater) }

    override fun getBinding() = lazyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = getBinding()

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        binding.webView.webViewClient = PaymentWebViewClient(this)

        // A missing payment method throws here, before any request is made.
        val paymentMethod = intent.getStringExtra("payment_extra_payment_method") ?: throw Exception("Payment method must not be null")
        // Becomes -1 when the extra is absent.
        val appointmentId = intent.getLongExtra("payment_extra_appointment_id", -1)
        // Only positive ids are kept: 5 gives 5, while 0, a negative value or a missing extra
        // gives null.
        val packageSaleServiceId = if (intent.getLongExtra("payment_extra_package_sale_service_id", 0) > 0) intent.getLongExtra("payment_extra_package_sale_service_id", 0) else null
        // An empty coupon is sent as null, so "" and a missing extra are treated alike.
        val couponCode = intent.getStringExtra("payment_extra_coupon_code")?.let { if (it.isEmpty()) null else it }

        // Runs only while the view model has made no request, so an activity recreated by a
        // configuration change does not start another create-payment request.
        if (viewModel.paymentLink.value is PaymentViewState.Initial) viewModel.viewModelScope.launch {
            // The coroutine runs in viewModelScope, so a recreated activity that observes again
            // still sees Loading until the request ends.
            viewModel.mutablePaymentLink.value = PaymentViewState.Loading()
            try {
                Timber.d("PAY URL couponCode=" + couponCode)
                val paymentLinkRoute = viewModel.createPayment.execute(CreatePayment.Params(paymentMethod, appointmentId, packageSaleServiceId, couponCode))
                viewModel.mutablePaymentLink.value = PaymentViewState.Url(paymentLinkRoute.link)
            } catch (ex: Exception) {
                // Any exception from the request becomes a Message state holding the mapper's
                // text.
                viewModel.mutablePaymentLink.value = PaymentViewState.Message(viewModel.exceptionToStringMapper.map(ex))
            }
        }

        viewModel.paymentLink.observe(this, PaymentViewStateObserver(this))

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Property initialisers run at construction, so this exists before onCreate registers it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@PaymentWebViewActivity.showAlertDialog(R.style.AlertDialogTheme) {
                setTitle("Confirmation")
                setMessage("Are you sure that you want to cancel the payment?")

                setPositiveButton("Yes") { _, _ -> finish() }
                setNegativeButton("No", null)
            }
        }
    }

    companion object {
    }
}
