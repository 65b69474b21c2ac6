/*
 * Shows the activity's placeholder container while a page loads and hides it after loading ends.
 * Each callback reaches the container through the activity's binding.
 */
package dev.quatavel.heal.webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import app.ui2.hideGone
import app.ui2.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WebViewActivityClient(private val activity: WebViewActivity) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Runs for each page start, including later navigations, so the placeholder reappears
        // every time.
        activity.binding.container.show()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Hide the placeholder one second after the page has loaded.
        activity.lifecycleScope.launch {
            // The coroutine lives in the activity's lifecycleScope, so it is cancelled if the
            // activity is destroyed before the second passes, and the view is then left untouched.
            delay(1000)
            activity.binding.container.hideGone()
        }
    }
}
