/*
 * Drives a loading placeholder and the end of the package payment flow from web view events. Each
 * page start shows the placeholder, and each finished page hides it after a pause. Reaching the
 * result URL hides it, sets a result and closes the activity.
 */
package dev.quatavel.heal.features.payment

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui2.hideGone
import app.ui2.show
import timber.log.Timber

class PackageWebViewClient(private val activity: PackagePaymentWebViewActivity) : WebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        Timber.d("doUpdateVisitedHistory %s", url)

        // Matched as a substring anywhere in the URL, and a null URL never matches.
        if (url?.contains("api/payment/result/frontend") == true) {
            activity.getBinding().placeholder.hideGone()
            // Result code reported once the payment result page is reached
            activity.setResult(1000)
            activity.finish()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Timber.d("onPageFinished %s", url)
        // Runs in the activity's lifecycle scope, so the 1500 ms wait is cancelled if the activity
        // is destroyed first.
        activity.lifecycleScope.launch {
            delay(1500)
            activity.getBinding().placeholder.hideGone()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.getBinding().placeholder.show()
    }
}
