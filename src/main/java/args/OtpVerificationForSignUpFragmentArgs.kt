package args

import android.os.Bundle
import androidx.navigation.NavArgs
import dev.quatavel.heal.features.signup.verification.SignUpNavArgs

/**
 * Arguments of the sign-up code screen: the phone or e-mail the code went to, and the e-mail the other route (by
 * e-mail) starts from. The token is what that route continues: the e-mail given, or else the phone number whose
 * sign-up it is; a code sent to an e-mail has none, since it is that route already.
 */
data class OtpVerificationForSignUpFragmentArgs(@JvmField val data: SignUpNavArgs, @JvmField val email: String = "") : NavArgs {
    val token: String get() = email.ifEmpty { (data as? SignUpNavArgs.PhoneData)?.phoneNumber.orEmpty() }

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
