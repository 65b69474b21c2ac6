/*
 * Describes the navigation step from the sign-up screen to OTP verification for sign-up, using its
 * own action id. The sign-up data is written under "sign_up_data" and the email under "email", the
 * same keys as the new sign-up direction. Email has no default here, so every caller must pass
 * one. Equality and hashing use both fields.
 */
package app.signup.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.signup.verification.SignUpNavArgs
import java.io.Serializable

public class ActionSignUpToOtpVerification(
  public val signUpData: SignUpNavArgs,
  public val email: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_signUpFragment_to_otpVerificationFragmentForSignUp

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The declared class decides how the data is stored, and the check is repeated on every read
      // of arguments.
      if (Parcelable::class.java.isAssignableFrom(SignUpNavArgs::class.java)) {
        result.putParcelable("sign_up_data", this.signUpData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SignUpNavArgs::class.java)) {
        result.putSerializable("sign_up_data", this.signUpData as Serializable)
      } else {
        throw UnsupportedOperationException(SignUpNavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The email is stored as given, so an empty string is kept as is.
      result.putString("email", this.email)
      return result
    }

  public override fun toString(): String = "ActionSignUpFragmentToOtpVerificationFragmentForSignUp(signUpData=$signUpData, email=$email)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionSignUpToOtpVerification) return false

    if (this.signUpData != other.signUpData) return false
    if (this.email != other.email) return false
    return true
  }


  public override fun hashCode(): Int {
    // The hash combines as 31 * hash(signUpData) + hash(email).
    var result = signUpData.hashCode()
    result = 31 * result + email.hashCode()
    return result
  }
}
