package dev.quatavel.heal.features.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import payment.PaymentResult

/**
 * Opens PackagePaymentWebViewActivity on a package's payment page URL, as the package screens'
 * payment launchers are handed it. The page answers 1000 once it reaches the payment result
 * (a success); leaving it by back is a cancel, anything else a failure.
 */
class PackagePaymentContract : ActivityResultContract<String, PaymentResult>() {

    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, PackagePaymentWebViewActivity::class.java)
            .putExtra(PackagePaymentWebViewActivity.EXTRA_PAYMENT_URL, input)

    override fun parseResult(resultCode: Int, intent: Intent?): PaymentResult = when (resultCode) {
        1000 -> PaymentResult.Success
        Activity.RESULT_CANCELED -> PaymentResult.Cancelled
        else -> PaymentResult.Failure
    }
}
