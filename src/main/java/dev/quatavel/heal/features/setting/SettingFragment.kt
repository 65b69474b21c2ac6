/*
 * Builds the settings screen, shows the installed app version or an update hint from the setting
 * view model's state, and sends back navigation to a shared exit routine. onViewCreated runs three
 * steps in order: start collecting state, attach click listeners, then register the back callback.
 * Each clickable row gets a SettingItemClickListener built from this fragment and its own integer
 * code. The public latestVersionCode field holds the newer version code once the state reports
 * one. navigateToStart either restarts through the splash screen after a language change or
 * returns to the home graph.
 */
package dev.quatavel.heal.features.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.punhlaing.healapp.BuildConfig
import com.punhlaing.healapp.R
import com.punhlaing.healapp.databinding.FragmentSettingBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.features.appointment.detail.AppointmentDetailViewModel
import dev.quatavel.heal.features.languagechange.LanguageChangeViewModel
import extensions.navigateTo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.setting.SettingItemClickListener
import app.result2.PaymentViewState

/**
 * A class representing the Setting Fragment.
 */
@AndroidEntryPoint
class SettingFragment :
    Hilt_SettingFragment<FragmentSettingBinding>() {
    /**
     * Only settingViewModel is scoped to this fragment; the other three are activity-scoped and so
     * shared with other fragments of the same activity.
     */
    val settingViewModel: SettingViewModel by viewModels()
    val languageChangeViewModel: LanguageChangeViewModel by activityViewModels()
    val appointmentDetailViewModel: AppointmentDetailViewModel by activityViewModels()
    val commonViewModel: CommonViewModel by activityViewModels()
    /**
     * Stays at DEFAULT_INDEX until a Success state reports a version code above the installed one.
     */
    @JvmField
    var latestVersionCode: Int = DEFAULT_INDEX

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // restarts with a new view.
        init()

        initClickListeners()
        onClickBack()
    }

    private fun initClickListeners() {
        binding.apply {
            llBiometric.setOnClickListener { }

            // The listener gets this fragment and a distinct code per view: 0 through 5 are used
            // once each below.
            llChooseLanguage.setOnClickListener(
                SettingItemClickListener(
                    this@SettingFragment,
                    3,
                ),
            )

            tvUserGuide.setOnClickListener(
                SettingItemClickListener(
                    this@SettingFragment,
                    1,
                ),
            )

            tvUserQrAppDownload.setOnClickListener(
                SettingItemClickListener(
                    this@SettingFragment,
                    2,
                ),
            )

            llVersion.setOnClickListener(
                SettingItemClickListener(
                    this@SettingFragment,
                    4,
                ),
            )

            tvLogout.setOnClickListener(
                SettingItemClickListener(
                    this@SettingFragment,
                    0,
                ),
            )

            ivBackArrow.setOnClickListener(
                SettingItemClickListener(
                    this@SettingFragment,
                    5,
                ),
            )
        }
    }

    /**
     * Shows either the installed version or an update hint, depending on
     * the latest version code from the setting view model.
     */
    private fun init() {
        binding.apply {
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels an unfinished block when a newer state arrives; this block
                // does not suspend, so each state's labels are applied in order.
                settingViewModel.state.collectLatest {
                    if (it is PaymentViewState.Success) {
                        // A missing version counts as 0. For example, installed code 12 with
                        // reported code 15 shows the hint and stores 15, while reported 12 or no
                        // version falls to the plain label.
                        if (BuildConfig.VERSION_CODE < (it.version?.versionCode ?: 0)) {
                            // version is non-null here because a null version yields 0, which an
                            // installed Android version code cannot be below.
                            latestVersionCode = it.version!!.versionCode
                            tvUpdateVersion.text = getString(R.string.get_latest_update)
                            tvVersionCode.text =
                                getString(
                                    R.string.lbl_version_update,
                                    BuildConfig.VERSION_NAME.removeSuffix("-debug"),
                                )
                        } else {
                            tvUpdateVersion.text = "Version"
                            tvVersionCode.text = BuildConfig.VERSION_NAME
                        }
                    } else {
                        // Any non-Success state shows the same plain label as an up-to-date build.
                        tvUpdateVersion.text = "Version"
                        tvVersionCode.text = BuildConfig.VERSION_NAME
                    }
                }
            }
        }
    }

    private fun onClickBack() {
        // Enabled from the start and bound to the view lifecycle, so system back always goes
        // through navigateToStart instead of the default pop while the view exists.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                true,
            ) {
                navigateToStart()
            }
    }

    /**
     * Inflates the binding for this fragment.
     *
     * @param inflater The layout inflater used to inflate the binding.
     * @returns The inflated [FragmentSettingBinding] object.
     */
    override fun inflateBinding(inflater: LayoutInflater): FragmentSettingBinding {
        return FragmentSettingBinding.inflate(inflater, null, false)
    }

    fun navigateToStart() {
        /**
         * Restarts from the splash screen when the language was changed,
         * otherwise returns to the home graph as the top level.
         */
        if (languageChangeViewModel.localeChanged) {
            findNavController().navigateTo(
                R.id.action_settingFragment_to_splashScreenActivity,
                null,
            )
        } else {
            val navOptions =
                NavOptions.Builder()
                    .setPopUpTo(R.id.home_nav_graph, true)
                    .build()
            findNavController().navigate(R.id.home_nav_graph, null, navOptions)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
