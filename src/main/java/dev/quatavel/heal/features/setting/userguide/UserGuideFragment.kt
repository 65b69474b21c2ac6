/*
 * Shows the user guide in a WebView. It configures the view, asks the view model to resolve the
 * link for the current language, then collects the view model's link flow and loads each URL it
 * emits. The WebView's pausing and timers follow the fragment's own pause and resume.
 */
package dev.quatavel.heal.features.setting.userguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.UserGuideBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import webview.UserGuideWebViewClient

@AndroidEntryPoint
class UserGuideFragment: Hilt_UserGuideFragment<UserGuideBinding>() {
    private val viewModel: UserGuideViewModel by viewModels()

    /**
     * WebView.pauseTimers pauses JavaScript timers and layout for every WebView in the process,
     * not only this one, so it is paired with resumeTimers in onResume.
     */
    override fun onPause() {
        binding.webView.onPause()
        binding.webView.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        binding.webView.resumeTimers()
        binding.webView.onResume()
        super.onResume()
    }

    override fun createBinding(inflater: LayoutInflater): UserGuideBinding {
        return UserGuideBinding.inflateUserGuide(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val webView = binding.webView
        // JavaScript is on, and the page is laid out by its viewport meta tag and zoomed out to
        // fit the screen width.
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.webViewClient = UserGuideWebViewClient(binding)


        // The flow already holds the base link, so the base link loads first and the
        // language-specific link replaces it once it is resolved.
        viewModel.getUserGuideLink()

        // Collect the link off the main thread and load it into the web view on the main thread
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED){
                viewModel.link.collect {
                    // WebView calls must run on the main thread, so each collected URL is switched
                    // back there before loading.
                    withContext(Dispatchers.Main){
                        binding.webView.loadUrl(it)
                    }
                    Timber.i("Collected")
                }
            }
        }

        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

}
