/*
 * Navigation action from the login screen to OTP verification, passing one auth data argument.
 * Each read of arguments builds a new bundle. authData is stored as Parcelable if its class
 * implements Parcelable, otherwise as Serializable, and UnsupportedOperationException is thrown if
 * it is neither. Equality and hashing depend only on authData.
 */
package app.login.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.login.LoginAuthNavArgs
import java.io.Serializable

class LoginToOtpAction(
    val authData: LoginAuthNavArgs

) : NavDirections {

    override val actionId: Int = R.id.action_loginFragment_to_otpVerificationFragment

    override val arguments: Bundle get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(LoginAuthNavArgs::class.java)) {
            this.putParcelable("auth_data", this@LoginToOtpAction.authData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginAuthNavArgs::class.java)) {
            this.putSerializable("auth_data", this@LoginToOtpAction.authData as Serializable)
        } else {
            throw UnsupportedOperationException(
                LoginAuthNavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }

    }

    override fun toString(): String = "ActionLoginFragmentToOtpVerificationFragment(authData=$authData)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || other !is LoginToOtpAction) return false

        if (this.authData != other.authData) return false

        return true
    }

    /**
     * This matches equals, which compares only authData, so equal actions get equal hashes.
     */
    override fun hashCode(): Int = authData.hashCode()
}
