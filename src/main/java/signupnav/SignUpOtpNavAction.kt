/*
 * Describes a navigation action to the sign-up OTP verification fragment. It carries the sign-up
 * data and an email string in the Bundle that the navigation library hands to the destination as
 * its arguments. Equality and hashing cover both values, so two actions with equal data compare
 * equal.
 */
package signupnav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.signup.verification.SignUpNavArgs
import java.io.Serializable

public class ActionOtpVerificationWithSendEmailToOtpVerificationFragmentForSignUp(
    val signUpData: SignUpNavArgs,
) : NavDirections {
    public override val actionId: Int = R.id.action_otpVerificationWithSendEmail_to_otpVerificationFragmentForSignUp

    /**
     * This is not a constructor parameter, so every instance carries this same fixed value under
     * the "email" key.
     */
    val email: String = ""

    public override val arguments: Bundle
        get() {
            // A new Bundle is built on each read of arguments.
            val result = Bundle()
            // The branch depends on the class of SignUpNavArgs at runtime: Parcelable is tried
            // first, then Serializable. A type that is neither fails when arguments is read, not
            // when the action is built.
            if (Parcelable::class.java.isAssignableFrom(SignUpNavArgs::class.java)) {
                result.putParcelable("sign_up_data", this.signUpData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SignUpNavArgs::class.java)) {
                result.putSerializable("sign_up_data", this.signUpData as Serializable)
            } else {
                throw UnsupportedOperationException(SignUpNavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("email", this.email)
            return result
        }

    public override fun toString(): String =
        "ActionOtpVerificationWithSendEmailToOtpVerificationFragmentForSignUp(signUpData=$signUpData, email=$email)"

    public override fun equals(other: Any?): Boolean = this === other || other is
            ActionOtpVerificationWithSendEmailToOtpVerificationFragmentForSignUp && signUpData ==
            other.signUpData && email == other.email

    public override fun hashCode(): Int {
        var result = signUpData.hashCode()
        // Combines both fields with a multiplier of 31, using the same fields that equals
        // compares.
        result = 31 * result + email.hashCode()
        return result
    }
}
