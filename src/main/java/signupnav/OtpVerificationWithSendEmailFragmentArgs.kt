package signupnav

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the send-e-mail dialog: the e-mail to prefill (bundle key "email"). */
data class OtpVerificationWithSendEmailFragmentArgs(val email: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpVerificationWithSendEmailFragmentArgs =
            OtpVerificationWithSendEmailFragmentArgs(bundle.getString("email") ?: "")
    }
}
