package webview

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.UserGuideBinding

/** Shows the user guide screen's progress bar while a page loads. */
class UserGuideWebViewClient(private val binding: UserGuideBinding) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        binding.progressBar.visibility = View.GONE
    }
}
