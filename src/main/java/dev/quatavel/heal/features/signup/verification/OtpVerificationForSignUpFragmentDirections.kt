package dev.quatavel.heal.features.signup.verification

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R

/** The sign-up code screen's other route: verifying by e-mail instead. */
class OtpVerificationForSignUpFragmentDirections private constructor() {
    companion object {
        fun actionOtpVerificationForSignUpFragmentToForgetPasswordFragment(
            phone: String? = null,
            token: String,
            email: String?,
            isRegister: Boolean = false
        ): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.action_otpVerificationFragmentForSignUp_to_otpVerificationWithEmail
            override val arguments: Bundle
                get() = bundleOf("email" to (email ?: token), "phone" to phone, "is_register" to isRegister)
        }
    }
}
