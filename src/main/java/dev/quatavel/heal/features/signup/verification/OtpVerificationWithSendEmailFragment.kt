/*
 * Collects an email address for sign-up OTP verification, starting from the address passed in
 * navigation arguments. createBinding inflates and checks the layout, and onViewCreated ties the
 * field's contents to the continue button's enabled state and its tap to sendEmailOtp.
 * sendEmailOtp checks the address format, asks the view model to request an OTP, then either shows
 * the error in a snackbar or navigates onward carrying the same email.
 */
package dev.quatavel.heal.features.signup.verification

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.binding.ButtonInputBinding
import app.result2.PaymentViewState
import app.ui2.setAction
import app.ui2.showSnackbarActionRes
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import util.AppSettingsNavigator
import signupnav.OtpVerificationWithSendEmailFragmentArgs
import signupnav.SignUpOtpNavAction
import androidx.navigation.fragment.NavHostFragment

@AndroidEntryPoint
class OtpVerificationWithSendEmailFragment : Hilt_OtpVerificationWithSendEmailFragment<ButtonInputBinding>() {
   /**
    * viewModels() scopes this instance to this fragment, so it lives as long as the fragment does.
    */
   private val sharedViewModel: OtpVerificationSharedViewModel by viewModels()
   private val navArgs by navArgs<OtpVerificationWithSendEmailFragmentArgs>()

   override fun createBinding(inflater: LayoutInflater): ButtonInputBinding {
      // Inflated with no parent, so the root's layout params come from the binding's host.
      val view = inflater.inflate(R.layout.fragment_otp_verification_with_send_email, null, false)
      // Tracks the view being checked so the exception names the first absent one; if the button
      // exists but ed_email does not, the message names ed_email.
      var missingId = R.id.btn_continue
      val button = ViewBindings.findChildViewById<Button>(view, R.id.btn_continue)
      if (button != null) {
         missingId = R.id.ed_email
         val edEmail = ViewBindings.findChildViewById<EditText>(view, R.id.ed_email)
         if (edEmail != null) {
            missingId = R.id.guideline
            // The guideline and both labels must exist even though the binding keeps only the
            // root, the button and the email field.
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
               missingId = R.id.tv_email_lbl
               if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_email_lbl) != null) {
                  missingId = R.id.tv_title
                  if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                     return ButtonInputBinding(view as ConstraintLayout, button, edEmail)
                  }
               }
            }
         }
      }
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: $resourceName")
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      // Set before the watcher is attached, so the prefilled text does not run the enable and tint
      // logic below.
      binding.edEmail.setText(navArgs.email)
      binding.edEmail.addTextChangedListener(object: TextWatcher {
         // The continue button is only enabled while an email is entered
         override fun afterTextChanged (s: Editable?) {
            if (s.isNullOrEmpty()) {
               binding.button.isEnabled = false
               // Tinting the background keeps the button's look in step with isEnabled.
               binding.button.background.setTint(
                  ContextCompat.getColor(requireContext(), R.color.disabledButtonColor)
               )
            } else {
               binding.button.isEnabled = true
               binding.button.background.setTint(
                  ContextCompat.getColor(requireContext(), R.color.colorPrimary)
               )
            }
         }

         override fun beforeTextChanged (s: CharSequence?, start: Int, count: Int, after: Int) {}
         override fun onTextChanged (s: CharSequence?, start: Int, before: Int, count: Int) {}
      })
      binding.button.setOnClickListener { sendEmailOtp() }
   }

   private fun sendEmailOtp () {
      val emailAddress = binding.edEmail.text.toString()
      AppSettingsNavigator.hideKeyboard(this)
      if (!TextUtils.isEmpty(emailAddress) && Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
         sharedViewModel.requestOtpWithEmail(emailAddress) {
            // The callback can arrive after the view is destroyed, so binding is not touched then.
            if (view == null) return@requestOtpWithEmail
            // Only Error and Success states are handled; any other state is ignored.
            if (it is PaymentViewState.Error) {
               Snackbar.make(
                  binding.root,
                  it.message,
                  Snackbar.LENGTH_LONG
               ).apply {
                  showSnackbarActionRes(R.string.lbl_retry) { dismiss() }
                  show()
               }.show()
            } else if (it is PaymentViewState.Success) {
               // The email is passed on as EmailData so the next screen knows which channel
               // received the code.
               NavHostFragment.findNavController(this).navigate(
                  SignUpOtpNavAction(
                     SignUpNavArgs.EmailData(email = emailAddress)
                  )
               )
            }
         }
      } else {
         // Invalid or empty input never reaches the view model; the retry action only dismisses
         // the snackbar.
         Snackbar.make(
            binding.root,
            binding.root.resources.getString(R.string.error_invalid_email_format),
            Snackbar.LENGTH_LONG
         ).apply {
            showSnackbarActionRes(R.string.lbl_retry) { dismiss() }
            show()
         }.show()
      }
   }

   companion object {
      /** NavigationClickListener's entry to the continue tap. */
      @JvmStatic
      fun sendEmailOtp(fragment: OtpVerificationWithSendEmailFragment) = fragment.sendEmailOtp()
   }
}
