/*
 * Loads the payment URL passed in the intent into a web view and hands page events to
 * PackageWebViewClient. That client reaches back into this activity through getBinding and
 * finishes it once the result page appears. A back press asks for confirmation before leaving.
 */
package dev.quatavel.heal.features.payment

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import base.BaseBindingActivity
import com.punhlaing.healapp.R
import app.binding.PaymentWebViewBinding
import dev.quatavel.heal.appbase.extensions.showAlertDialog

class PackagePaymentWebViewActivity : BaseBindingActivity<PaymentWebViewBinding>() {
    /**
     * Inflated on first access, so getBinding gives the same binding to this activity and to the
     * web view client.
     */
    private val lazyBinding by lazy { PaymentWebViewBinding.inflate(layoutInflater) }

    override fun getBinding() = lazyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = getBinding()

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        binding.webView.webViewClient = PackageWebViewClient(this)

        val paymentUrl = intent.getStringExtra(EXTRA_PAYMENT_URL)
        // When the extra is missing, nothing is loaded.
        paymentUrl?.let(binding.webView::loadUrl)

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }


    companion object {
        const val EXTRA_PAYMENT_URL = "payment_url"
    }


    /**
     * Enabled from construction, so it takes every back press. Leaving happens only through Yes.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@PackagePaymentWebViewActivity.showAlertDialog(R.style.AlertDialogTheme) {
                setTitle("Confirmation")
                setMessage("Are you sure that you want to cancel the payment?")

                setPositiveButton("Yes") { _, _ -> finish() }
                setNegativeButton("No", null)
            }
        }
    }
}
