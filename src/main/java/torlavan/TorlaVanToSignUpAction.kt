/*
 * Navigates from the TorlaVan screen to sign-up and carries a UserNavData under the key
 * "user_data". arguments builds a new Bundle each time it is read. Equality and hashing depend
 * only on userData, so two actions with equal data count as the same navigation.
 */
package torlavan

import android.os.Bundle
import android.os.Parcelable
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.signup.UserNavData
import androidx.navigation.NavDirections
import java.io.Serializable

//descriptor from navigation
class TorlaVanToSignUpAction(val userData: UserNavData): NavDirections{
    override val actionId: Int = R.id.action_torlaVanFragment_to_signUpFragment




    override val arguments: Bundle get() {
        val result = Bundle()
        // This checks the declared class, not the runtime object. Parcelable is chosen when both
        // interfaces apply. If neither applies, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(UserNavData::class.java)) {
            result.putParcelable("user_data", this.userData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserNavData::class.java)) {
            result.putSerializable("user_data", this.userData as Serializable)
        } else {
            throw UnsupportedOperationException(UserNavData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorlaVanToSignUpAction) return false

        if (userData != other.userData) return false
        return true
    }

    override fun hashCode(): Int{
        return userData.hashCode()
    }
    override fun toString(): String {
        return "ActionTorlaVanFragmentToSignUpFragment(userData=$userData)"
    }
}
