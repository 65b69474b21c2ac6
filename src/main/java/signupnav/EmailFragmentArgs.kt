package signupnav

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the sign-up e-mail screen: the e-mail the code goes to (bundle key "email"). */
data class OtpVerificationArgs(@JvmField val email: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpVerificationArgs = OtpVerificationArgs(bundle.getString("email") ?: "")
    }
}

/** The e-mail screen's name for its arguments. */
typealias EmailFragmentArgs = OtpVerificationArgs
