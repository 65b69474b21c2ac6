/*
 * Shows an advertisement page full screen in a WebView, loading the URL from the navigation
 * arguments. When the user leaves, it sends them home if isFromLogin is null and to login
 * otherwise. The on-screen back arrow navigates within the current nav graph, while the system
 * back button restarts NavHostActivity in a cleared task. The WebView's timers and page state are
 * paused and resumed with the fragment.
 */
package dev.quatavel.heal.features.advertisement

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import app.ads.splash.AdsWebViewClient
import app.ads.splash.AdsWebviewFragmentArgs
import ads.AdsWebviewFragmentDirections
import com.punhlaing.healapp.R
import app.binding.AdsWebviewBinding as WebViewBinding
import dev.quatavel.heal.NavHostActivity
import kotlinx.coroutines.launch
import timber.log.Timber

class AdsWebviewFragment() : Hilt_AdsWebviewFragment<WebViewBinding>() {
    val args by navArgs<AdsWebviewFragmentArgs>()

    override fun onResume() {
        // resumeTimers and pauseTimers act on all WebViews in the process, so this pair stops
        // JavaScript timers only while this screen is paused.
        binding.wvAds.resumeTimers()
        binding.wvAds.onResume()
        super.onResume()
    }

    override fun onPause() {
        binding.wvAds.onPause()
        binding.wvAds.pauseTimers()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setupFullScreen()

        // Overview mode with a wide viewport scales a wide page down to the screen width.
        binding.wvAds.settings.javaScriptEnabled = true
        binding.wvAds.settings.loadWithOverviewMode = true
        binding.wvAds.settings.useWideViewPort = true

        binding.wvAds.webViewClient = AdsWebViewClient(binding)

        binding.wvAds.loadUrl(args.adsUrl)

        binding.ivBackArrow.setOnClickListener {

            // Without the flag the user goes home, with it back to login, as in the back
            // handler below.
            if(args.isFromLogin == null) {
                findNavController().navigate(AdsWebviewFragmentDirections.actionAdsWebviewFragmentToHomeNavGraph())
            } else {
                findNavController().navigate(AdsWebviewFragmentDirections.actionAdsWebviewFragmentToLoginFragment())
            }
        }

        // Registered with viewLifecycleOwner, so the callback is removed with the view. Passing
        // true enables it at once and replaces the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                lifecycleScope.launch {
                    Timber.tag("ads-webview").d("isFromLogin ${args.isFromLogin}")
                    // Without the flag the user goes home, with it back to login
                    val intent = if(args.isFromLogin == null) {
                        NavHostActivity.createIntent(requireActivity(), R.id.home_nav_graph)
                    } else {
                        NavHostActivity.createIntent(requireContext(), R.id.loginFragment)
                    }
                    intent.apply {
                        // CLEAR_TASK together with NEW_TASK removes every activity in the current
                        // task, so pressing back at the destination cannot return to this ad.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    startActivity(intent)
                }
            }
        })
    }

    private fun setupFullScreen() {
        val window = requireActivity().window
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        // Content stays inset by the system window areas even though the bars are hidden below.
        WindowCompat.setDecorFitsSystemWindows(window, true)

        WindowInsetsControllerCompat(window, binding.root).hide(WindowInsetsCompat.Type.systemBars())
    }

    override fun createBinding(inflater: LayoutInflater) = WebViewBinding.inflate(inflater)
}
