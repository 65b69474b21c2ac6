/*
 * Describes the navigation step from the new sign-up screen to OTP verification for sign-up. The
 * sign-up data goes under "sign_up_data" and the email under "email", so the destination can
 * rebuild both. Email defaults to an empty string, so callers may leave it out. Equality and
 * hashing use both fields.
 */
package app.signup.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.signup.verification.SignUpNavArgs
import java.io.Serializable

public class ActionNewSignUpToOtpVerification(
  public val signUpData: SignUpNavArgs,
  public val email: String = "",
) : NavDirections {
  public override val actionId: Int =
      R.id.action_newSignUpFragment_to_otpVerificationFragmentForSignUp

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The declared class picks Parcelable or Serializable, and Parcelable wins if the type is
      // both.
      if (Parcelable::class.java.isAssignableFrom(SignUpNavArgs::class.java)) {
        result.putParcelable("sign_up_data", this.signUpData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SignUpNavArgs::class.java)) {
        result.putSerializable("sign_up_data", this.signUpData as Serializable)
      } else {
        throw UnsupportedOperationException(SignUpNavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The email key is always written, even as the empty default, so the destination always
      // finds it.
      result.putString("email", this.email)
      return result
    }

  public override fun toString(): String = "ActionNewSignUpFragmentToOtpVerificationFragmentForSignUp(signUpData=$signUpData, email=$email)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionNewSignUpToOtpVerification) return false

    if (this.signUpData != other.signUpData) return false
    if (this.email != other.email) return false
    return true
  }


  /**
   * Both fields are mixed as 31 * hash(signUpData) + hash(email), so the same data with a
   * different email hashes differently.
   */
  public override fun hashCode(): Int {
    var result = signUpData.hashCode()
    result = 31 * result + email.hashCode()
    return result
  }
}
