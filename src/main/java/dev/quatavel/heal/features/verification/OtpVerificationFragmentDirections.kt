package dev.quatavel.heal.features.verification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R

/** The code screen's way out when the code does not arrive: the e-mail code screen. */
class OtpVerificationFragmentDirections private constructor() {
    companion object {
        fun navToEntryPage(): NavDirections =
            ActionOnlyNavDirections(R.id.action_otpVerificationFragment_to_emailOtpVerificationFragment)
    }
}
