/*
 * Runs the onboarding screen: it shows the current language's label and flag, ties the Continue
 * button to the terms checkbox, and sends taps to the language, sign-in and terms destinations.
 * Checkbox changes pass through termsCheckListener into onTermsCheckedChanged, which keeps
 * termsChecked, the view model and the button's enabled state and tint in step. The agree row and
 * the Continue button both read termsChecked, which onTermsCheckedChanged updates on every change.
 */
package dev.quatavel.heal.features.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.FragmentOnBoardingBinding
import app.onboarding2.OnBoardingClickListener
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.launchCoroutineOnResumed
import dev.quatavel.heal.features.languagechange.LanguageChangeViewModel
import domain.Language

@AndroidEntryPoint
class OnBoardingFragment : Hilt_OnBoardingFragment<FragmentOnBoardingBinding>() {

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and survive
     * configuration changes.
     */
    private val languageViewModel: LanguageChangeViewModel by viewModels()
    private val onBoardingViewModel: OnBoardingViewModel by viewModels()

    // Whether the terms and conditions checkbox is currently ticked
    @JvmField var termsChecked = false

    private val termsCheckListener =
        CompoundButton.OnCheckedChangeListener { _, checked -> onTermsCheckedChanged(checked) }

    init {
        // This is started from init, before any view exists, yet the block reads binding, so it
        // relies on running only once the view is created.
        launchCoroutineOnResumed(lifecycleScope) {
            languageViewModel.getCurrentLocale()
            languageViewModel.localeFlow.collect {
                when (it) {
                    Language.English -> {
                        binding.tvCountry.text = getString(R.string.lbl_en)
                        binding.imgFlag.setImageResource(R.drawable.ic_uk)
                    }
                    Language.Malay -> {
                        binding.tvCountry.text = getString(R.string.lbl_mm)
                        binding.imgFlag.setImageResource(R.drawable.ic_myanmar)
                    }
                    // A null locale leaves the label and flag as they are.
                    null -> {}
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentOnBoardingBinding =
        FragmentOnBoardingBinding.inflate(inflater)

    /**
     * Both branches copy checked into three places: the use case through the view model,
     * termsChecked, and the Continue button. For example, ticking the box sends true, sets
     * termsChecked to true, enables the button and tints it colorPrimary. Unticking reverses each
     * step, using disabledButtonColor.
     */
    fun onTermsCheckedChanged(checked: Boolean) {
        onBoardingViewModel.apply {
            if (checked) {
                acceptTermsAndConditions(true)
                termsChecked = true
                binding.btnContinue.isEnabled = true
                binding.btnContinue.background.setTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
            } else {
                acceptTermsAndConditions(false)
                termsChecked = false
                binding.btnContinue.isEnabled = false
                binding.btnContinue.background.setTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.disabledButtonColor
                    )
                )
            }
        }
    }

    private fun navigateToLanguage() {
        findNavController().navigate(R.id.action_onBoardingFragment_to_languageChangeFragment)
    }

    private fun navigateToSignIn() {
        findNavController().navigate(R.id.action_onBoardingFragment_to_signInFragment)
    }

    private fun navigateToDialogTnc() {
        findNavController().navigate(R.id.action_onBoardingFragment_to_termsAndConditionsDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.layoutTnc.cbAgree.setChecked(false)
        binding.tvVersion.text = getString(R.string.lbl_app_version, "3.5.3")
        // The setChecked(false) above runs before the listener is attached, so it never reaches
        // onTermsCheckedChanged.
        binding.layoutTnc.cbAgree.setOnCheckedChangeListener(termsCheckListener)
        binding.layoutTnc.cbAgree.setChecked(false)
        binding.layoutTnc.tvTermsOfUse.setOnClickListener { navigateToDialogTnc() }
        // Tapping the row flips the checkbox through setChecked, which fires termsCheckListener
        // when the state changes, so it takes the same path as tapping the box itself.
        binding.layoutTnc.agreeRow.setOnClickListener { binding.layoutTnc.cbAgree.setChecked(!termsChecked) }
        binding.llChangeLanguage.setOnClickListener(OnBoardingClickListener(this, 2))
        // Navigation also checks termsChecked, not only the button's enabled state.
        binding.btnContinue.setOnClickListener { if (termsChecked) navigateToSignIn() }
        binding.layoutTnc.tvTermsAndConditions.setOnClickListener { navigateToDialogTnc() }
        binding.layoutTnc.tvConsentForm.setOnClickListener(OnBoardingClickListener(this, 4))
    }

}
