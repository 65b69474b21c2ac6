/*
 * Starts biometric sign-up when the button is tapped and reacts to its result. collectFlows first
 * resets the injected SupportBiometric states, then collects signUpState and passes each state to
 * fingerprintListener: success leaves the screen with navigateUp, and errors show a message. The
 * fragment creates no state of its own. It only writes to and reads from SupportBiometric.
 */
package dev.quatavel.heal.features.biometric

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.showMessage
import app.ui2.setSafeOnClickListener
import com.punhlaing.healapp.databinding.FragmentEnableFingerprintBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.biometric.SupportBiometric
import dev.quatavel.heal.appbase.biometric.utils.render
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.state.UiState

@AndroidEntryPoint
class EnableFingerprintFragment :
    Hilt_EnableFingerprintFragment<FragmentEnableFingerprintBinding>() {

    @Inject
    lateinit var supportBiometric: SupportBiometric

    override fun inflateBinding(inflater: LayoutInflater) =
        FragmentEnableFingerprintBinding.inflate(inflater)

    override fun onSetupBinding(binding: FragmentEnableFingerprintBinding) {
        setupButton(binding)
    }

    private fun setupButton(binding: FragmentEnableFingerprintBinding) {
        binding.btnEnableFingerprint.setSafeOnClickListener({
            supportBiometric.authenticate(biometricSignUpParams)
        }, 500L)
    }

    /**
     * Built lazily on the first tap, so one SignUpParams instance, tied to this fragment, is
     * reused by every later authenticate call.
     */
    val biometricSignUpParams by lazy {
        SupportBiometric.SignUpParams(this)
    }

    override fun collectFlows(binding: FragmentEnableFingerprintBinding) {
        // Reset the biometric states; sign-up and login states only when not in use
        supportBiometric.biometricState.value = UiState.Idle()
        // A sign-up still marked as running keeps its current state, so its result still reaches
        // the collector started below.
        if (!supportBiometric.isSigningUp) {
            supportBiometric.signUpState.value = UiState.Idle()
        }
        if (!supportBiometric.isLoggingIn) {
            supportBiometric.loginState.value = UiState.Idle()
        }
        flowCollector(supportBiometric.signUpState.asStateFlow())
    }

    private fun flowCollector(
        flow: StateFlow<UiState<Unit>>,
    ) = lifecycleScope.launch {
        flow.collect { state ->
            state.render(fingerprintListener)
        }
    }

    private val fingerprintListener = object : UiState.StateObserver<Unit> {
        override fun onLoading() {
            // do nothing
        }

        override fun onSuccess(data: Unit) {
            findNavController().navigateUp()
        }

        override fun onError(message: UiState.ErrorMessage) {
            // Code 100 gets a fixed not-enrolled text. Every other code shows the error's own
            // message with " Try again!" appended.
            when (message.code) {
                100 -> {
                    showMessage("Biometric authentication failed. Biometry is not enrolled. Try again!")
                }

                else -> {
                    showMessage(message.message + " Try again!")
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
