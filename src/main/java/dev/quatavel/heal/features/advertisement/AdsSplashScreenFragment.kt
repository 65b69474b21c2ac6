/*
 * Runs the advertisement splash screen: it loads the advertisement list, shows the first image
 * with a six-second countdown on the skip button, and then waits for the app version check. When
 * the countdown ends, or there is no ad, or the load fails, the collected update state decides
 * whether an update dialog appears or the status moves to SKIP. A SKIP status, from the button or
 * the dialog, picks the next screen and stores an intent, which a second collector starts. Both
 * collectors read their flows on the IO dispatcher and switch to Main for UI and navigation work.
 */
package dev.quatavel.heal.features.advertisement

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AdsSplashScreenBinding as FragmentAdsSplashScreenBinding
import dev.quatavel.heal.NavHostActivity
import dev.quatavel.heal.NavHostViewModel
import dev.quatavel.heal.domain.general.model.Advertisement
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.splashscreen.SplashScreenActivity
import app.ui2.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.result2.Resource
import app.splash.UpdateState
import app.ads.splash.AdsSplashClickListener as AdsUpdateClickListener

@AndroidEntryPoint
class AdsSplashScreenFragment :
    Hilt_AdsSplashScreenFragment<FragmentAdsSplashScreenBinding>() {

    override fun createBinding(inflater: LayoutInflater) = FragmentAdsSplashScreenBinding.inflate(inflater)

    internal val navHostViewModel: NavHostViewModel by viewModels()
    internal val adsViewModel: AdsSplashScreenViewModel by viewModels()
    private val commonViewModel: CommonViewModel by viewModels()

    val statusState = MutableStateFlow(SplashScreenActivity.Status.IDLE)
    private val intentState = MutableStateFlow<Intent?>(null)
    /**
     * While true, update states collected after the countdown show no dialog.
     */
    val dialogShown = MutableStateFlow(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ads are requested first and the list is then observed; only non-null emissions reach
        // adCallback.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            adsViewModel.getAdvertisements()
            observeAndRender(this@AdsSplashScreenFragment, adsViewModel.advertisements.filterNotNull(), adCallback)
        }

        // The version check runs alongside the ad load; its result is read from updateState only
        // after the countdown finishes.
        lifecycleScope.launch { commonViewModel.checkVersion() }
    }

    override fun onResume() {
        super.onResume()
        adsViewModel.onScreenResumed()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling stops further ticks; onFinish is then called directly, so the close label and
        // the update collection also run here.
        countDownTimer.cancel()
        countDownTimer.onFinish()
    }

    override fun onBindingReady(binding: FragmentAdsSplashScreenBinding) {}

    override fun setClickListeners(binding: FragmentAdsSplashScreenBinding) {
        // Skipping sets SKIP at once, before the countdown ends; a StateFlow drops a value equal
        // to its current one, so a repeat press while SKIP does not navigate again.
        binding.btnSkip.setOnClickListener { statusState.value = SplashScreenActivity.Status.SKIP }
        binding.ivAds.setOnClickListener(AdsSplashClickListener(this, 1))
    }

    override fun collectFlows(binding: FragmentAdsSplashScreenBinding) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Collection starts from IDLE; only a SKIP value runs checkAuthentication, which
            // builds intents from the fragment's context on Main.
            statusState.collect { state ->
                withContext(Dispatchers.Main) {
                    if (state == SplashScreenActivity.Status.SKIP) checkAuthentication()
                }

                Timber.d("Collected")
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            intentState.collect { intent ->
                withContext(Dispatchers.Main) {
                    // A null intent (the initial value) starts nothing.
                    intent?.let { startActivity(it) }
                }

                Timber.d("Collected")
            }
        }
    }

    /**
     * Accepted terms lead to the login destination; otherwise the onboarding destination is used.
     */
    private suspend fun checkHasAcceptedTermsAndConditions(): Intent {
        val isTermsAndConditionsAccepted = navHostViewModel.isTermsAndConditionsAccepted(Unit)
        return NavHostActivity.createIntent(
            requireContext(),
            if (isTermsAndConditionsAccepted) R.id.loginFragment else R.id.onBoardingFragment
        )
    }

    /**
     * A ready state goes straight to the home graph; otherwise the terms check chooses. The intent
     * is only stored here, and the intentState collector starts it.
     */
    private suspend fun checkAuthentication() {
        val intent = if (navHostViewModel.checkReady()) {
            NavHostActivity.createIntent(requireContext(), R.id.home_nav_graph)
        } else {
            checkHasAcceptedTermsAndConditions()
        }

        intentState.value = intent
    }

    private fun showUpdateDialog(updateState: UpdateState) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        // The dialog cannot be dismissed by back press or outside touch, so only its buttons move
        // on.
        builder.setCancelable(false)
        when (updateState) {
            is UpdateState.Update -> {
                builder.setTitle(R.string.title_update_available)
                builder.setMessage("New app version ${updateState.version} is available now.")
                builder.setPositiveButton(R.string.lbl_update) { dialog, which ->
                    lifecycleScope.launch {
                        AdsUpdateClickListener(this@AdsSplashScreenFragment, 0).onClick(dialog, which)
                    }
                }
                // Cancelling an optional update continues as a skip.
                builder.setNegativeButton(R.string.lbl_cancel) { dialog, _ ->
                    dialog.dismiss()

                    statusState.value = SplashScreenActivity.Status.SKIP
                }
            }

            is UpdateState.ForceUpdate -> {
                // A forced update has no cancel button, so this dialog never sets SKIP.
                builder.setTitle(R.string.title_update_available)
                builder.setMessage("New app version ${updateState.version} is available now.")
                builder.setPositiveButton(R.string.lbl_update) { dialog, which ->
                    lifecycleScope.launch {
                        AdsUpdateClickListener(this@AdsSplashScreenFragment, 1).onClick(dialog, which)
                    }
                }
            }

            is UpdateState.NoUpdate -> {
                // No update needs no dialog, so navigation proceeds directly.
                statusState.value = SplashScreenActivity.Status.SKIP
                return
            }

            is UpdateState.Failed -> {
                // A failed check is treated like no update.
                statusState.value = SplashScreenActivity.Status.SKIP
                return
            }

            else -> {
                // Any other state shows nothing and leaves the status unchanged.
                return
            }
        }

        builder.create().show()
    }

    private val adCallback = object : Resource.Callback<List<Advertisement>?>() {
        override fun onSuccess(data: List<Advertisement>?) {
            // With a null or empty list, no image is loaded and the countdown is skipped.
            if (data.isNullOrEmpty()) countDownTimer.onFinish()
            data?.let {
                if (data.isNotEmpty()) {
                    // Only the first advertisement is shown; any others are ignored.
                    val ads: Advertisement = data[zeroIndex]

                    val imageView = binding.ivAds
                    // The image is requested at 1340 by 792 pixels, with the launcher placeholder
                    // shown while loading and on error.
                    Glide.with(imageView.context)
                        .load(ads.photo)
                        .override(1340, 792)
                        .placeholder(R.drawable.ic_launcher_as_placeholder)
                        .error(R.drawable.ic_launcher_as_placeholder)
                        .into(imageView)
                    // The countdown starts once the load is requested, not when the image has
                    // arrived.
                    countDownTimer.start()
                }
            }
        }

        override fun onError(message: String) {
            Timber.d("ADS=$message")
            // A failed load skips the countdown, so the update check still follows.
            countDownTimer.onFinish()
        }
    }

    /**
     * Counts down six seconds in one-second ticks.
     */
    private val countDownTimer = object : CountDownTimer(6000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // For example, 4,999 ms left gives 4 and the label Skip 4; the modulo keeps the value
            // below 60.
            val secondsRemaining = millisUntilFinished / 1000 % 60
            with(binding) {
                btnSkip.show()
                btnSkip.text = "Skip $secondsRemaining"
            }
        }

        override fun onFinish() {
            binding.btnSkip.show()
            binding.btnSkip.text = getString(R.string.lbl_close)

            lifecycleScope.launch {
                // Each emitted update state is passed to showUpdateDialog on Main unless
                // dialogShown is true.
                commonViewModel.updateState.collect {
                    withContext(Dispatchers.Main) {
                        if (!dialogShown.value)
                            showUpdateDialog(it)
                    }

                    Timber.d("Collected")
                }
            }
        }
    }

    /* Companion */
    companion object {
        const val zeroIndex = 0
        const val DEFAULT_STATE = 0
    }
}
