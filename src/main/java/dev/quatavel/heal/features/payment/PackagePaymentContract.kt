package dev.quatavel.heal.features.payment

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens PackagePaymentWebViewActivity on a package's payment page URL, as the package screens'
 * payment launchers are handed it. The result is the page's own: 1000 once it reaches the payment
 * result, a cancel when the user leaves it.
 */
class PackagePaymentContract : ActivityResultContract<String, ActivityResult>() {

    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, PackagePaymentWebViewActivity::class.java)
            .putExtra(PackagePaymentWebViewActivity.EXTRA_PAYMENT_URL, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
