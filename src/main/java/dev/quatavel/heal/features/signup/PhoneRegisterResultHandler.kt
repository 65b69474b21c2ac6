/*
 * Handles the outcome of a phone registration request as a plain function object, so it can be
 * passed wherever a (PaymentViewState<*>) -> Unit is expected. Every branch first dismisses the
 * fragment's loading dialog. Success then moves on to OTP verification with the phone number and
 * email from userData, and Error shows the message in a snackbar.
 */
package dev.quatavel.heal.features.signup

import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.signup.verification.SignUpNavArgs
import app.ui2.setAction
import app.signup.listeners.ActionSignUpToOtpVerification
import app.result2.PaymentViewState

/**
 * Holds the fragment itself rather than its views, so loadingDialog and binding are read only at
 * the moment a result arrives.
 */
class PhoneRegisterResultHandler(
    private val fragment: SignUpFragment,
    private val userData: UserNavData
) : (PaymentViewState<*>) -> Unit {
    override fun invoke(result: PaymentViewState<*>) {
        when (result) {
            is PaymentViewState.Success<*> -> {
                fragment.loadingDialog?.dismiss()
                // Only the country code and mobile number form the phone data; the email goes to
                // the action separately.
                val navData = SignUpNavArgs.PhoneData(
                    userData.countryCode,
                    userData.mobileNo,
                )
                val action =
                    ActionSignUpToOtpVerification(
                        navData, userData.email,
                    )
                fragment.findNavController().navigate(action)
            }

            is PaymentViewState.Error<*> -> {
                fragment.loadingDialog?.dismiss()
                // LENGTH_LONG lets the snackbar hide by itself, and the OK action only closes it
                // sooner.
                val snackbar = Snackbar.make(
                    fragment.binding.vpSignUp,
                    result.message,
                    Snackbar.LENGTH_LONG,
                )
                snackbar.setAction(
                    R.string.lbl_ok
                ) {
                    snackbar.dismiss()
                }
                snackbar.show()
            }

            else -> {
                // Any state other than Success or Error just closes the dialog and leaves the user
                // on the current page.
                fragment.loadingDialog?.dismiss()
            }
        }
    }

}
