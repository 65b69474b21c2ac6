package args

import android.os.Bundle
import androidx.navigation.NavArgs
import dev.quatavel.heal.features.signup.verification.SignUpNavArgs

/** Arguments of the sign-up code screen: the phone or e-mail the code went to, and the e-mail for the other route. */
data class OtpVerificationForSignUpFragmentArgs(val data: SignUpNavArgs, val token: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpVerificationForSignUpFragmentArgs {
            bundle.classLoader = OtpVerificationForSignUpFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val data = bundle.getSerializable("sign_up_data") as SignUpNavArgs?
                ?: throw IllegalArgumentException("Required argument \"sign_up_data\" is missing")
            return OtpVerificationForSignUpFragmentArgs(data, bundle.getString("email") ?: "")
        }
    }
}
