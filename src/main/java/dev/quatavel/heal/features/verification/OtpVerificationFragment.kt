/*
 * Runs the screen where a user enters a six-digit code sent to the phone number or email in the
 * navigation arguments, then verifies it and logs in. Clicking verify shows a loading dialog and
 * calls the verification view model. On success, the matching login view model call runs again,
 * and any Error state goes to updateError. The fragment navigates home when the verification view
 * model's state emits Success, and it dismisses the loader on every emission. A 90-second
 * CountDownTimer keeps the resend link disabled; onStart starts it and onStop cancels and resets
 * it, so the count restarts whenever the screen returns to the foreground.
 */
package dev.quatavel.heal.features.verification

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentOtpVerificationBinding
import dev.quatavel.heal.features.login.LoginAuthNavArgs
import dev.quatavel.heal.features.login.LoginViewModel
import dev.quatavel.heal.appbase.extensions.createLoadingDialog
import app.ui2.hideGone
import app.ui2.hideInvisible
import app.ui2.show
import timber.log.Timber
import app.otp.OtpVerificationArgs
import app.result2.PaymentViewState as LoginViewState

@AndroidEntryPoint
class OtpVerificationFragment :
    Hilt_OtpVerificationFragment<FragmentOtpVerificationBinding>() {
    private val b get() = binding

    private val args: OtpVerificationArgs by navArgs()
    /**
     * Assigned only by the fragment result listener in onViewCreated; because it is lateinit,
     * reading it before that throws.
     */
    lateinit var emailOtp: String

    val viewModel by viewModels<OtpVerificationViewModel>()
    /** The id of a pending OTP request, when the phone flow verifies against one instead of the number. */
    var requestId: String? = null
    private val loginViewModel by viewModels<LoginViewModel>()

    // 90 second countdown before a new code may be requested
    private val otpTimer = object : CountDownTimer(90000, 1000) {
        // Splits the remaining time into minutes and seconds; for example, 75000 ms left gives sec
        // 75, shown as 1 and 15.
        override fun onTick(millisUntilFinished: Long) {
            val sec = millisUntilFinished / 1000
            val min = 60L
            b.tvCounter.text = getString(
                R.string.lbl_opt_counter,
                sec / min,
                sec % min,
            )
        }

        // Resets the counter to zero and re-enables the resend link; onStop calls this directly
        // because cancel does not trigger onFinish.
        override fun onFinish() {
            b.tvCounter.text = getString(R.string.lbl_opt_counter, 0, 0)
            b.tvRequestOtp.setText(R.string.lbl_request_opt)
            b.tvRequestOtp.isEnabled = true
            b.tvCounter.hideGone()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentOtpVerificationBinding =
        FragmentOtpVerificationBinding.inflate(inflater)

    private fun setInfo(value: String) {
        b.tvInfo.text = getString(R.string.lbl_info, value)
    }

    override fun onStart() {
        super.onStart()
        startCountdown()
    }

    override fun onStop() {
        super.onStop()
        otpTimer.cancel()
        otpTimer.onFinish()
    }

    /**
     * Writes to the binding before starting the timer, so it must run while the view exists.
     */
    private fun startCountdown() {
        b.tvCounter.show()
        b.tvRequestOtp.setText(R.string.lbl_request_opt_disabled)
        b.tvRequestOtp.isEnabled = false
        otpTimer.start()
    }

    /**
     * Clears the entered code, asks the login view model to send a new code for the same phone or
     * email, and restarts the countdown whether or not that request fails; failures appear through
     * updateError.
     */
    fun requestOtp(authData: LoginAuthNavArgs) {
        b.edOtp.text?.clear()
        when(authData) {
            is LoginAuthNavArgs.PhoneData -> loginViewModel.loginWithPhoneNumber(authData.countryCode, authData.phoneNumber) { updateError(it) }
            is LoginAuthNavArgs.EmailData -> loginViewModel.loginWithEmail(authData.email) { updateError(it) }
            else -> {}
        }

        startCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val authData = args.authData
        // The phone form drops one leading zero from the number, so country code 95 and number
        // 0123 display as "95 - 123".
        val infoText = when (authData) {
            is LoginAuthNavArgs.PhoneData -> "${authData.countryCode} - ${authData.phoneNumber.removePrefix("0")}"
            is LoginAuthNavArgs.EmailData -> authData.email
            else -> ""
        }
        setInfo(infoText)

        // Shown on each verify click and dismissed on every state emission, so the dialog stays up
        // until the verification view model publishes a state.
        val loader = createLoadingDialog("Verifying ...")
        viewModel.state.observe(viewLifecycleOwner) { state ->
            loader.dismiss()
            if (state is LoginViewState.Success) findNavController().navigate(R.id.action_otpVerificationFragment_to_home_nav_graph)
            updateError(state)
        }

        b.ivBackArrow.setOnClickListener { findNavController().navigateUp() }

        b.edOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The verify button is enabled only when exactly six characters are entered;
                // anything shorter or longer disables it and greys it out.
                if (s.isNullOrEmpty() or (s?.length != 6)) {
                    b.btnVerify.isEnabled = false
                    b.btnVerify.background.setTint(ContextCompat.getColor(requireContext(), R.color.disabledButtonColor))
                } else {
                    b.edOtp.setLineColor(R.color.colorPrimary)
                    b.btnVerify.isEnabled = true
                    b.btnVerify.background.setTint(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    b.tvOtpError.hideInvisible()
                }
            }
        })

        b.btnVerify.setOnClickListener {

            loader.show()

            // Both branches verify the code first and repeat the login call for the same phone or
            // email only on Success; an empty field sends an empty string.
            when(authData) {
                is LoginAuthNavArgs.EmailData -> {
                    viewModel.verifyEmailOtp(authData.email, b.edOtp.text?.toString() ?: "") {
                        if (it is LoginViewState.Success) {
                            loginViewModel.loginWithEmail(authData.email) { state -> updateError(state) }
                        } else {
                            updateError(it)
                        }
                    }
                }
                is LoginAuthNavArgs.PhoneData -> {
                    viewModel.verifyTwilioOtp(authData.countryCode, authData.phoneNumber, b.edOtp.text?.toString() ?: "") {
                        if (it is LoginViewState.Success) {
                            loginViewModel.loginWithPhoneNumber(authData.countryCode, authData.phoneNumber) { state -> updateError(state) }
                        } else {
                            updateError(it)
                        }
                    }
                }
                else -> {}
            }

        }

        b.tvRequestOtp.setOnClickListener {
            requestOtp(authData)
        }

        b.tvTryAnotherWay.setOnClickListener {
            findNavController().navigate(OtpVerificationFragmentDirections.navToEntryPage())
        }

        // When a result arrives under this key, the info line is replaced with the bundle's
        // string, or with an empty string if the key is missing.
        setFragmentResultListener(
            "email_otp_result_key"
        ) { requestKey, bundle ->
            emailOtp = bundle.getString("email_otp_bundle_key") ?: ""
            Timber.d("Result: %s %s", requestKey, emailOtp)
            setInfo(emailOtp)
        }
    }

    /**
     * A non-Error state hides the error text but leaves the input line red; the line turns back to
     * primary only once six characters are typed.
     */
    private fun updateError(state: LoginViewState<*>) {
        if (state is LoginViewState.Error) {
            b.tvOtpError.show()
            b.tvOtpError.text = state.message
            b.edOtp.setLineColor(R.color.colorRed)
        } else {
            b.tvOtpError.hideInvisible()
        }
    }
}
