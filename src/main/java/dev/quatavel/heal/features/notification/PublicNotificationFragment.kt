/*
 * Shows a notification's web page in a WebView, taking the URL from navigation arguments.
 * createBinding builds a UserGuideBinding, and each lifecycle hook casts back to that type, so the
 * casts throw if createBinding returns any other binding. onViewCreated sets up the WebView, hides
 * the title, wires the back button and starts loading. onPause and onResume pause and resume the
 * WebView along with the fragment.
 */
package dev.quatavel.heal.features.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.binding.UserGuideBinding
import app.nav.notification.NavigateClickListener
import app.nav.notification.PublicNotificationArgs
import app.nav.notification.WebLoadingListener
import app.ui2.hideGone
import app.ui2.show

class PublicNotificationFragment : Hilt_PublicNotificationFragment<ViewBinding>() {
    private val navArgs: PublicNotificationArgs by navArgs()

    override fun onPause() {
        super.onPause()
        (binding as UserGuideBinding).webView.apply {
            onPause()
            // pauseTimers acts on every WebView in the process, so it must stay paired with
            // resumeTimers in onResume.
            pauseTimers()
        }
    }

    override fun onResume() {
        super.onResume()
        (binding as UserGuideBinding).webView.apply {
            resumeTimers()
            onResume()
        }
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return UserGuideBinding.inflateUserGuide(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding as UserGuideBinding
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.webViewClient = WebLoadingListener(binding)

        binding.titleView.hideGone()
        binding.backButton.setOnClickListener(NavigateClickListener(this, 3))

        // Shown before loadUrl so that it is visible while the page loads.
        binding.progressBar.show()
        webView.loadUrl(navArgs.url)
    }
}
