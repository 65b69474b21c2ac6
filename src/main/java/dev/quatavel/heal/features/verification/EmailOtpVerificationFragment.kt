/*
 * Collects an email, lets the user continue only once the field holds text, checks the address
 * format on the device, and then asks the view model to log in with it. Results come back through
 * a callback with a PaymentViewState. Success stores the email as a fragment result under fixed
 * keys and pops this screen. Errors, from the local check or from the login, are shown as long
 * snackbars whose action only dismisses them.
 */
package dev.quatavel.heal.features.verification

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEmailOtpVerificationBinding
import dev.quatavel.heal.appbase.core.BaseFragment
import app.ui2.setAction
import utils.hideKeyboard
import app.result2.PaymentViewState

/**
 * The Hilt entry point lets the viewModels() delegate below build OtpVerificationViewModel through
 * Hilt.
 */
@AndroidEntryPoint
class EmailOtpVerificationFragment() :
    Hilt_EmailOtpVerificationFragment<FragmentEmailOtpVerificationBinding>() {
        /**
         * Scoped to this fragment, so the view model outlives view recreation but not the fragment
         * itself.
         */
        private val viewModel: OtpVerificationViewModel by viewModels()

        override fun inflateBinding(inflater: LayoutInflater): FragmentEmailOtpVerificationBinding = FragmentEmailOtpVerificationBinding.inflate(inflater)

        override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
        ) {
            // Only afterTextChanged acts. Any non-empty text enables the button with the primary
            // tint, so "a" already enables it. The format is only checked in onContinueClicked.
            binding.edEmail.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        if (s.isNullOrEmpty()) {
                            binding.btnContinue.isEnabled = false
                            binding.btnContinue.background.setTint(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.disabledButtonColor,
                                ),
                            )
                        } else {
                            binding.btnContinue.isEnabled = true
                            binding.btnContinue.background.setTint(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorPrimary,
                                ),
                            )
                        }
                    }
                },
            )

            // The fragment's root view is passed on so login error snackbars attach to it.
            binding.btnContinue.setOnClickListener { onContinueClicked(view) }
        }

        fun onContinueClicked(view: View) {
            val email = binding.edEmail.text.toString()
            // The keyboard is hidden on every tap, whether or not the email is valid.
            hideKeyboard()

            if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                val root = binding.root
                val snackbar = Snackbar.make(
                    root,
                    root.resources.getString(R.string.error_invalid_email_format),
                    Snackbar.LENGTH_LONG,
                )
                // The retry action only dismisses the message, and the user edits the field and
                // taps continue again.
                snackbar.setAction(R.string.lbl_retry) { snackbar.dismiss() }
                snackbar.show()
                snackbar.show()
                // Returning here keeps an invalid address from reaching loginWithEmail.
                return
            }

            // Only Error and Success are handled, and any other state falls to the empty else
            // branch.
            viewModel.loginWithEmail(email) { state ->

                when (state) {
                    is PaymentViewState.Error -> {
                        val snackbar = Snackbar.make(view, state.message, Snackbar.LENGTH_LONG)
                        snackbar.setAction(R.string.lbl_retry) { snackbar.dismiss() }
                        snackbar.show()
                        snackbar.show()
                    }

                    is PaymentViewState.Success -> {
                        // The result is set before popBackStack, so a listener on the same
                        // fragment manager for "email_otp_result_key" can read the email from
                        // "email_otp_bundle_key".
                        val resultBundle = bundleOf("email_otp_bundle_key" to email)
                        setFragmentResult("email_otp_result_key", resultBundle)
                        findNavController().popBackStack()
                    }

                    else -> {}
                }
            }
        }
    }
