/*
 * Runs the splash screen: once a threat check reports loading, it applies the stored locale,
 * checks for a newer app version, and then opens NavHostActivity at a screen chosen by login
 * state, accepted terms and available ads. Threat state observed in onCreate drives
 * handleThreatState, which starts a chain of state-flow collectors: the locale sets isReady,
 * isReady triggers the version check, the update state sets navigationStatus, navigationStatus
 * computes destinationIntent, and destinationIntent starts the next activity. If threats are
 * found, a dialog replaces this chain.
 */
package dev.quatavel.heal.features.splashscreen

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.NavHostActivity
import dev.quatavel.heal.NavHostViewModel
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.advertisement.AdsSplashScreenViewModel
import dev.quatavel.heal.features.languagechange.LanguageChangeViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.binding.LoadingBinding
import locale.setLanguage
import timber.log.Timber
import me.pushy.sdk.Pushy
import app.splash.InjectableActivity
import app.splash.UpdateState
import app.threat.Resource
import app.threat.Threat
import app.threat.ThreatSource
import app.ui2.hideGone
import app.ui2.show
import utils.showToast

@AndroidEntryPoint
class SplashScreenActivity : InjectableActivity<LoadingBinding>() {

    /**
     * Navigation waits in IDLE. GO comes from cancelling an optional update, and SKIP from
     * accepting it or from no update or a failed check. Both GO and SKIP lead to the same
     * navigation.
     */
    enum class Status {
        GO,
        IDLE,
        SKIP,
    }

    private val languageChangeViewModel: LanguageChangeViewModel by viewModels()
    private val navHostViewModel: NavHostViewModel by viewModels()
    private val adsSplashScreenViewModel: AdsSplashScreenViewModel by viewModels()
    private val commonViewModel: CommonViewModel by viewModels()

    /**
     * Becomes true after the locale is applied. As a state flow it only emits on change, so later
     * locale emissions do not run the version check again.
     */
    private val isReady = MutableStateFlow(false)
    /**
     * Stays null until checkAuthentication picks a destination. The collector ignores null.
     */
    private val destinationIntent = MutableStateFlow<Intent?>(null)
    /**
     * State flows drop equal values, so setting SKIP twice in a row navigates only once.
     */
    private val navigationStatus = MutableStateFlow(Status.IDLE)

    @Inject
    lateinit var threatManager: ThreatSource

    /**
     * Threat state decides the flow. Loading starts the locale, version and navigation collectors.
     * Found shows a threat dialog. Idle shows the progress bar, and any other state hides it.
     */
    fun handleThreatState(it: Resource<Threat>) {
        when (it) {
            is Resource.Loading -> {
                binding.progressBar.hideGone()
                lifecycleScope.launchWhenCreated {
                    adsViewModel.getAdvertisements()
                }
                languageChangeViewModel.getCurrentLocale()
                // collect languageFlow
                lifecycleScope.launch(Dispatchers.IO) {
                    languageChangeViewModel.localeFlow.collectLatest {
                        withContext(Dispatchers.Main) {
                            // The locale is applied to both the application context and this
                            // activity, so resources from either context use it.
                            setLanguage(applicationContext, it.code)
                            setLanguage(this@SplashScreenActivity, it.code)
                            isReady.value = true
                        }
                    }
                }

                // collect ready
                lifecycleScope.launch(Dispatchers.IO) {
                    isReady.collectLatest {
                        withContext(Dispatchers.Main) {
                            if (it) {
                                commonViewModel.checkVersion()
                            }
                        }
                    }
                }

                // collect updateState
                // (from the main thread, which creates the view model: created from an IO thread while the version
                // check created it on main, there were two, and the one watched here was never checked)
                lifecycleScope.launch {
                    commonViewModel.updateStateFlow.collectLatest {
                        withContext(Dispatchers.Main) {
                            // A new dialog builder is made for each update state. States without a
                            // dialog just leave it unused.
                            val dialog = AlertDialog.Builder(this@SplashScreenActivity)
                            dialog.setCancelable(false)
                            when (it) {
                                is UpdateState.ForceUpdate -> {
                                    dialog.setTitle(R.string.title_update_available)
                                    val message = "New app version ${it.version} is available now."
                                    dialog.setMessage(message)
                                    // A forced update is not cancelable and offers only this
                                    // button, which opens the store without changing
                                    // navigationStatus, so the app goes no further.
                                    dialog.setPositiveButton(R.string.lbl_update) { dialog, which ->
                                        dialog.dismiss()
                                        openPlayStore()
                                    }
                                    dialog.create().show()
                                }

                                is UpdateState.Update -> {
                                    dialog.setTitle(R.string.title_update_available)
                                    val message = "New app version ${it.version} is available now."
                                    dialog.setMessage(message)
                                    // Accepting an optional update sets SKIP before opening the
                                    // store, so navigation still runs.
                                    dialog.setPositiveButton(R.string.lbl_update) { dialog, which ->
                                        this@SplashScreenActivity.navigationStatus.value =
                                            Status.SKIP
                                        dialog.dismiss()
                                        openPlayStore()
                                    }
                                    dialog.setNegativeButton(R.string.lbl_cancel) { dialog, which ->
                                        this@SplashScreenActivity.navigationStatus.value =
                                            Status.GO
                                        dialog.dismiss()
                                    }
                                    if (!isFinishing)
                                        dialog.create().show()
                                }

                                is UpdateState.NoUpdate, is UpdateState.Failed -> {
                                    navigationStatus.value = Status.SKIP
                                }

                                else -> {}
                            }
                        }
                    }
                }

                // collect navigationStatus
                lifecycleScope.launch(Dispatchers.IO) {
                    navigationStatus.collectLatest {
                        withContext(Dispatchers.Main) {
                            if(it == Status.GO || it == Status.SKIP) {
                                checkAuthentication()
                                // Moves the update state to Checking once navigation starts. The
                                // updateState collector has no branch for that state.
                                commonViewModel.updateState.value = UpdateState.Checking.INSTANCE
                            }
                        }
                    }
                }

                // collectDestinationIntent
                lifecycleScope.launch(Dispatchers.IO) {
                    destinationIntent.collectLatest {
                        withContext(Dispatchers.Main) {
                            it?.apply {
                                // Clearing the task and finishing the affinity leaves the
                                // destination as the only activity, so Back cannot return to the
                                // splash screen.
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(this)
                                finishAffinity()
                            }
                        }
                    }
                }
            }

            is Resource.Found -> {
                binding.progressBar.hideGone()
                val builder = StringBuilder()
                // Each threat name gets a comma appended, then the trailing commas are dropped, so
                // threats A and B give "A,B,", shown as "A,B".
                val names = it.threats.map {
                    builder.append(it.name)
                    builder.append(",")
                }
                val title = getString(R.string.title_threat_detected)
                val message = getString(
                    R.string.message_threat_detected,
                    builder.dropLastWhile { it == ',' })
                showThreatDetectedDialog(title, message)
            }

            else -> {
                if (it is Resource.Idle) binding.progressBar.show()
                else binding.progressBar.hideGone()
            }
        }
    }

    /**
     * Inflates the layout by hand. If the progressBar ID is missing, it fails with an exception
     * naming that resource. The layout root must be a ConstraintLayout, or the cast throws.
     */
    override val binding: LoadingBinding by lazy {
        val rootView = layoutInflater.inflate(R.layout.activity_splash_screen, null, false)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                R.id.progressBar)))
        LoadingBinding(rootView as ConstraintLayout, progressBar)
    }

    /**
     * Another name for the same ads view model used by the splash screen.
     */
    private val adsViewModel: AdsSplashScreenViewModel
        get() = adsSplashScreenViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Pushy.listen(this)

        // Registers the threat source with this activity before its threatState is observed. Each
        // state it sends goes to handleThreatState.
        threatManager.observe(this)

        threatManager.threatState.observe(this) {
            handleThreatState(it)
        }
    }

    /**
     * Authenticated users go to the home graph when there are no splash ads. If there are ads,
     * they go to the ads splash fragment with the first ad's title. Users who are not
     * authenticated are sent by the terms check. The result is published to destinationIntent
     * rather than returned.
     */
    private suspend fun checkAuthentication() {
        val isAuthenticated = navHostViewModel.checkReady()
        Timber.d("token %b", isAuthenticated)
        val destinationIntent = if (isAuthenticated) {
            if (adsViewModel.splashAdvertisements.value.isNullOrEmpty()) {
                Intent(this@SplashScreenActivity, NavHostActivity::class.java).also {
                    it.putExtra("extra-destination-key", R.id.home_nav_graph)
                }
            } else {
                // Stays empty unless the ad list has at least one entry.
                var adsValue = ""
                val adsList = adsViewModel.splashAdvertisements.value
                if (!adsList.isNullOrEmpty()) {
                    adsValue = adsList.first().title
                }
                Intent(this@SplashScreenActivity, NavHostActivity::class.java).also {
                    it.putExtra("extra-destination-key", R.id.adsSplashScreenFragment)
                    it.putExtra("extra_ads_value", adsValue)
                }
            }

        } else {
            checkHasAcceptedTermsAndConditions()
        }
        this@SplashScreenActivity.destinationIntent.value = destinationIntent
    }

    private suspend fun checkHasAcceptedTermsAndConditions(): Intent {
        // Any result other than true sends the user to onboarding instead of login.
        val hasAccepted = navHostViewModel.checkTermsAcceptedUseCase.execute(Unit)
        val destinationKey = when (hasAccepted) {
            true -> R.id.loginFragment
            else -> R.id.onBoardingFragment
        }

        return Intent(this@SplashScreenActivity, NavHostActivity::class.java).also {
            it.putExtra("extra-destination-key", destinationKey)
        }
    }

    fun openPlayStore() {
        // The store app counts as available only if it is installed and enabled. A
        // NameNotFoundException means it is not installed, which leads to the toast.
        val enabled = try {
            packageManager.getApplicationInfo("com.android.vending", 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if (enabled) {
            // The view intent is pinned to the store's package, so no other app handles it.
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.clinicapp"))
                setPackage("com.android.vending")
            })
        } else {
            showToast(this, R.string.lbl_msg_play_store_not_available)
        }
    }
}
