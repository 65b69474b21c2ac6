/*
 * Shows a news page in a WebView, loading either a deep link passed as a navigation argument or a
 * URL that the view model delivers through its state scope. The renderer callback maps each
 * resource state onto the placeholder overlay, error group and progress bar, and on success it
 * loads the delivered string. inflateBinding looks up each required child view in turn and throws
 * with the name of the first absent one. The WebView gets a JavaScript bridge named "mobile",
 * through which page scripts can pop the back stack or share a URL built from newsUrl.
 */
package dev.quatavel.heal.features.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ShareCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import binding.NewsBinding
import com.punhlaing.healapp.R
import com.punhlaing.healapp.R.id as ResourceIds
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.renderWith
import input.KeyListeners
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.news.NewsFragmentArgs
import app.news.NewsWebViewClient
import app.result2.Resource
import timber.log.Timber
import app.ui2.hideGone
import app.ui2.show
import dev.quatavel.heal.appbase.extensions.showToast

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment<NewsBinding>() {

    val viewModel: NewsViewModel by viewModels()
    private val navArgs: NewsFragmentArgs by navArgs()

    /**
     * Nothing in this class assigns this field; shareNews reads it and shows a toast instead of
     * sharing while it is null.
     */
    @JvmField var newsUrl: String? = null

    /**
     * On error or cancel the overlay shows the retry group with a message and the spinner is
     * hidden; on complete the spinner shows and the error group is hidden; on success the overlay
     * is hidden.
     */
    private val renderer = object : Resource.Callback<String>() {
        override fun onError(message: String) {
            binding.clPlaceholder.show()
            binding.groupError.show()
            binding.tvRetryLabel.text = message
            binding.progressBar.hideGone()
        }

        override fun onComplete() {
            binding.clPlaceholder.show()
            binding.groupError.hideGone()
            binding.progressBar.show()
        }

        override fun onCancel() {
            binding.clPlaceholder.show()
            binding.groupError.show()
            // Cancel shows fixed text, whereas onError shows the message it receives.
            binding.tvRetryLabel.text = "Content Not Found!"
            binding.progressBar.hideGone()
        }

        override fun onSuccess(data: String) {
            binding.clPlaceholder.hideGone()
            // The success payload is used directly as the URL to load.
            binding.wvNews.loadUrl(data)
        }
    }

    override fun collectFlows(binding: NewsBinding) {
        renderWith(viewModel.stateScope, renderer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            wvNews.settings.javaScriptEnabled = true
            wvNews.settings.domStorageEnabled = true
            wvNews.webViewClient = NewsWebViewClient(this@NewsFragment)
            // Page scripts reach NewsJavascriptProvider as the global object "mobile", and only
            // its @JavascriptInterface methods can be called from them.
            wvNews.addJavascriptInterface(NewsJavascriptProvider(), "mobile")
            wvNews.setOnKeyListener(KeyListeners.webViewKeyListener)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): NewsBinding {
        val view = layoutInflater.inflate(R.layout.fragment_news, null, false)
        // Tracks the id of the view being looked up, for the error message
        var id = ResourceIds.btn_retry
        // Because the checks are nested, id always holds the view that failed its check. For
        // example, if group_error is absent, id is group_error and the exception names it.
        // btn_retry is only checked for presence and is not passed to NewsBinding.
        if (ViewBindings.findChildViewById<ImageView>(view, ResourceIds.btn_retry) != null) {
            id = ResourceIds.cl_placeholder
            val clPlaceholder = ViewBindings.findChildViewById<ConstraintLayout>(view, ResourceIds.cl_placeholder)
            if (clPlaceholder != null) {
                id = ResourceIds.group_error
                val groupError = ViewBindings.findChildViewById<Group>(view, ResourceIds.group_error)
                if (groupError != null) {
                    id = ResourceIds.progress_bar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, ResourceIds.progress_bar)
                    if (progressBar != null) {
                        id = ResourceIds.tv_retry_label
                        val tvRetryLabel = ViewBindings.findChildViewById<TextView>(view, ResourceIds.tv_retry_label)
                        if (tvRetryLabel != null) {
                            id = ResourceIds.wv_news
                            val wvNews = ViewBindings.findChildViewById<WebView>(view, ResourceIds.wv_news)
                            if (wvNews != null) {
                                return NewsBinding(
                                    view as ConstraintLayout,
                                    clPlaceholder,
                                    groupError,
                                    progressBar,
                                    tvRetryLabel,
                                    wvNews
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the fully qualified name, in the form package:type/entry.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindingViewReady() {
        // A deep link takes priority, so the view model is asked for the news website only when no
        // deep link was passed.
        if (navArgs.deepLink != null) {
            binding.wvNews.loadUrl(navArgs.deepLink.toString())
        } else {
            viewModel.getNewsWebsite()
        }
    }

    inner class NewsJavascriptProvider {

        @JavascriptInterface
        fun exitWebView() {
            // WebView calls bridge methods on a background thread rather than the main thread, so
            // navigation is launched on Dispatchers.Main.
            lifecycleScope.launch(Dispatchers.Main) { findNavController().popBackStack() }
        }

        @JavascriptInterface
        fun shareNews(contentName: String) {
            // Insert the content name between the path and the query string
            newsUrl?.split("?")?.let { content ->
                val url = if (content.size > 1) "${content[0]}/${contentName}?${content[1]}" else "${content[0]}/${contentName}"
                Timber.tag("health_news").d("Url %s  and content name %s", url, contentName)
                // Opens the system share chooser with the built URL as plain text.
                ShareCompat.IntentBuilder(requireActivity())
                    .setType("text/plain")
                    .setChooserTitle("Share News")
                    .setText(url)
                    .startChooser()
            } ?: requireContext().showToast(msg = "Can't share right now!")
        }


    }
}
