/*
 * Hosts a WebView screen. The layout is inflated and bound lazily on first access to binding.
 * onCreate then enables JavaScript, attaches a WebViewActivityClient that shows and hides the
 * placeholder container, and loads the address passed in the launching intent. The client reads
 * the same binding from its page callbacks, so both share one set of views.
 */
package dev.quatavel.heal.webview

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.punhlaing.healapp.R
import app.binding.WebViewLayoutBinding
import dev.quatavel.heal.appbase.core.BaseActivity

class WebViewActivity : BaseActivity<WebViewLayoutBinding>() {

    companion object {

    }

    // Inflates the layout and fails with the resource name of the first required view that is missing.
    override val binding: WebViewLayoutBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_web_view, null, false)

        // missingId is moved forward just before each lookup, so when a lookup returns null it
        // still names that view. For example, if btn_retry and cl_placeholder exist but
        // group_error does not, the chain falls through with missingId set to group_error.
        var missingId = R.id.btn_retry
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.btn_retry) != null) {
            missingId = R.id.cl_placeholder
            val clPlaceholder = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_placeholder)
            if (clPlaceholder != null) {
                missingId = R.id.group_error
                if (ViewBindings.findChildViewById<Group>(view, R.id.group_error) != null) {
                    missingId = R.id.progress_bar
                    if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) != null) {
                        missingId = R.id.tv_retry_label
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_retry_label) != null) {
                            missingId = R.id.web_view
                            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.web_view)
                            if (webView != null) {
                                // Only the root, the placeholder and the web view are passed on;
                                // the other three views are checked for presence but not kept.
                                return@lazy WebViewLayoutBinding(
                                    view as ConstraintLayout,
                                    clPlaceholder,
                                    webView,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The settings and the client are set before loadUrl, so the first load already reports
        // its start and finish to the client.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewActivityClient(this)

        // The target is read from the "extra_web_url" string extra of the launching intent.
        binding.webView.loadUrl(intent.getStringExtra("extra_web_url") ?: "")
    }
}
