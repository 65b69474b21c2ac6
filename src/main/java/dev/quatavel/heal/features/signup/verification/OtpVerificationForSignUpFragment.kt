/*
 * Shows the step where a sign-up code, sent by email or SMS, is entered and checked. The
 * navigation arguments choose the target, either email or phone. A 90-second timer keeps the
 * resend link disabled and shows the time left, and an entry of six characters enables the verify
 * button. Verification goes through the shared view model: a success state posts the register code
 * back as a fragment result and pops the screen, and an error state shows the message. Leaving by
 * pause, back arrow or system back cancels the timer and runs its finish step, which resets the
 * counter and re-enables resend.
 */
package dev.quatavel.heal.features.signup.verification

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.viewbinding.ViewBindings
import args.OtpVerificationForSignUpFragmentArgs
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentOtpVerificationForSignUpBinding
import dev.quatavel.heal.features.verification.OtpEditText
import app.result2.PaymentViewState
import app.ui2.hideGone
import app.ui2.hideInvisible
import app.ui2.show

@AndroidEntryPoint
class OtpVerificationForSignUpFragment : Hilt_OtpVerificationForSignUpFragment<FragmentOtpVerificationForSignUpBinding>() {
    /**
     * Set only when the arguments carry email data, inside onViewCreated; the verify and resend
     * handlers read it, so they rely on that assignment having run first.
     */
    var email: String = ""
    val navArgs: OtpVerificationForSignUpFragmentArgs by navArgs()

    /**
     * Inflates the layout without a parent and builds the binding from the root plus eight child
     * views; the guideline and title are only checked for presence and are not passed on.
     */
    override fun createBinding(inflater: LayoutInflater): FragmentOtpVerificationForSignUpBinding {
        val view = inflater.inflate(R.layout.fragment_otp_verification_for_sign_up, null, false)
        // Each required child is looked up in turn; the first missing one is named in the error
        var id = R.id.btn_verify
        val btnVerify = ViewBindings.findChildViewById<Button>(view, R.id.btn_verify)
        if (btnVerify != null) {
            id = R.id.ed_otp
            val edOtp = ViewBindings.findChildViewById<OtpEditText>(view, R.id.ed_otp)
            if (edOtp != null) {
                id = R.id.guideline
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
                    id = R.id.iv_back_arrow
                    val ivBackArrow = ViewBindings.findChildViewById<ImageButton>(view, R.id.iv_back_arrow)
                    if (ivBackArrow != null) {
                        id = R.id.tv_counter
                        val tvCounter = ViewBindings.findChildViewById<TextView>(view, R.id.tv_counter)
                        if (tvCounter != null) {
                            id = R.id.tv_info
                            val tvInfo = ViewBindings.findChildViewById<TextView>(view, R.id.tv_info)
                            if (tvInfo != null) {
                                id = R.id.tv_otp_error
                                val tvOtpError = ViewBindings.findChildViewById<TextView>(view, R.id.tv_otp_error)
                                if (tvOtpError != null) {
                                    id = R.id.tv_request_otp
                                    val tvRequestOtp = ViewBindings.findChildViewById<TextView>(view, R.id.tv_request_otp)
                                    if (tvRequestOtp != null) {
                                        id = R.id.tv_title
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                            id = R.id.tv_try_another_way
                                            val tvTryAnotherWay = ViewBindings.findChildViewById<TextView>(view, R.id.tv_try_another_way)
                                            if (tvTryAnotherWay != null) {
                                                return FragmentOtpVerificationForSignUpBinding(
                                                    view as ConstraintLayout, btnVerify, edOtp, ivBackArrow, tvCounter,
                                                    tvInfo, tvOtpError, tvRequestOtp, tvTryAnotherWay
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the lookup that failed, so the exception names that resource; a layout lacking
        // tv_counter, for example, stops at that check and reports it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    val viewModel by viewModels<OtpVerificationSharedViewModel>()
    /**
     * One timer of 90 seconds with one-second ticks. It is started through startOtpCountdown and
     * also has its onFinish called directly whenever the screen is left.
     */
    @JvmField val countDownTimer = object : CountDownTimer(90 * 1000L, 1000) {
        override fun onFinish() {
            // Resets the label to zero minutes and zero seconds before hiding it, so a later show
            // does not display a stale time.
            binding.tvCounter.text = getString(R.string.lbl_opt_counter, DEFAULT_COUNT, DEFAULT_COUNT)
            binding.tvCounter.hideGone()
            binding.tvRequestOtp.setText(R.string.lbl_request_opt)
            binding.tvRequestOtp.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // Splits the remaining time into whole minutes and leftover seconds: 75,400 ms is 75
            // s, giving minute 1 and seconds 15.
            val minute = millisUntilFinished / 1000 / 60
            val seconds = millisUntilFinished / 1000 % 60
            binding.tvCounter.text = getString(R.string.lbl_opt_counter, minute, seconds)
        }

    }



    /**
     * Runs on every resume, including a return from the background, so the resend link is locked
     * again each time the screen becomes active.
     */
    override fun onResume() {
        super.onResume()
        startOtpCountdown()
    }


    override fun onPause() {
        super.onPause()
        // Cancelling alone would leave the counter visible and resend disabled; calling onFinish
        // directly puts the screen into its finished state.
        countDownTimer.cancel()
        countDownTimer.onFinish()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        if (navArgs.token.isEmpty()) {
            binding.tvTryAnotherWay.hideGone()
        }

        // Success returns the verified flag, the state's data as register code and the stored
        // email under a fragment result key, then leaves. Error shows the message and turns the
        // entry line red. Any other state hides the error but keeps its space.
        viewModel.otpState.observe(viewLifecycleOwner) { state -> 
            if (state is PaymentViewState.Success) {
                setFragmentResult("otp_result_result", bundleOf("opt_is_verified" to true, "register_code" to state.data, "opt_is_verified_by_email" to email))
                findNavController().popBackStack()
            } else if (state is PaymentViewState.Error) {
                binding.tvOtpError.show()
                binding.tvOtpError.text = state.message
                binding.edOtp.setLineColor(R.color.colorRed)
            } else {
                binding.tvOtpError.hideInvisible()
            }
        }

        // The info line names the destination. Email data stores and shows the address. Phone data
        // shows the country code and the number without one leading zero, so 95 and 0912345 become
        // "95 - 912345".
        binding.tvInfo.text = getString(R.string.lbl_info,
            when (val data = navArgs.data) {
                is SignUpNavArgs.EmailData -> {email = data.email; email}
                is SignUpNavArgs.PhoneData -> "${data.countryCode} - ${data.phoneNumber.removePrefix("0")}"
                else -> ""
        })


        binding.ivBackArrow.setOnClickListener {
            countDownTimer.cancel()
            countDownTimer.onFinish()
            findNavController().popBackStack()
        }

        // The back callback is tied to the view lifecycle and does the same as the back arrow:
        // cancel, reset, pop.
        binding.let { binding ->
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,true){
                countDownTimer.cancel()
                countDownTimer.onFinish()
                findNavController().popBackStack()
            }
            binding.edOtp.addTextChangedListener(object: TextWatcher{
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                // Exactly six characters enable and tint the verify button, colour the line as
                // primary and clear the error. Any other length disables and greys the button but
                // leaves the line colour as it was.
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty() && s.length == 6) {
                        binding.edOtp.setLineColor(R.color.colorPrimary)
                        binding.btnVerify.apply {
                            isEnabled = true
                            background.setTint(ContextCompat.getColor(requireContext(),R.color.colorPrimary))
                        }
                        binding.tvOtpError.hideInvisible()
                    } else {
                        binding.btnVerify.apply {
                            isEnabled = false
                            background.setTint(ContextCompat.getColor(requireContext(),R.color.disabledButtonColor))
                        }
                    }
                }

            })


            binding.btnVerify.setOnClickListener {
                // Phone targets send the number without its leading zero, as on the info line;
                // every other target sends the stored email.
                val data = navArgs.data
                // The server checks the code; the register code it answers with goes back to the form.
                viewModel.verifyOtp(if (data is SignUpNavArgs.PhoneData) data.phoneNumber.removePrefix("0") else email, binding.edOtp.text.toString())
            }

            // Resend restarts the countdown before the request, which goes to email or phone by
            // target; arguments of any other kind throw.
            binding.tvRequestOtp.setOnClickListener {
                startOtpCountdown()
                when (val data = navArgs.data) {
                    is SignUpNavArgs.EmailData -> {
                        viewModel.sendOtpToEmail(email)
                    }
                    is SignUpNavArgs.PhoneData -> viewModel.sendOtp(data.phoneNumber)
                    else -> throw IllegalArgumentException()
                }
            }

            binding.tvTryAnotherWay.setOnClickListener(SignUpOtpClickListener(this@OtpVerificationForSignUpFragment, 3))

        }

    }

    /**
     * Shows the counter and disables resend before starting, so resend stays locked until the
     * timer finishes or onFinish is called on leaving.
     */
    fun startOtpCountdown() {
        binding.tvCounter.show()
        binding.tvRequestOtp.setText(R.string.lbl_request_opt_disabled)
        binding.tvRequestOtp.isEnabled = false
        countDownTimer.start()
    }

    companion object {
        /**
         * Value shown as both minutes and seconds on the counter after the timer finishes.
         */
        const val DEFAULT_COUNT = 0
    }
}
