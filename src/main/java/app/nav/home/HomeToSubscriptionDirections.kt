/*
 * Describes the navigation action from the home screen to the subscription screen, passing one
 * MidWideChatRoom under the key subscriptionData. The navigation library reads actionId for the
 * target and arguments for the data, so that key must match what the subscription screen reads.
 */
package app.nav.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import java.io.Serializable

class HomeToSubscriptionDirections(
    public val subscriptionData: MidWideChatRoom
) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_subscriptionFragment

    /**
     * Chooses the Bundle method by checking the class, not the instance: Parcelable wins if both
     * interfaces are implemented, and a type with neither makes every read of this property throw.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MidWideChatRoom::class.java)) {
                result.putParcelable("subscriptionData", this.subscriptionData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MidWideChatRoom::class.java)) {
                result.putSerializable("subscriptionData", this.subscriptionData as Serializable)
            } else {
                throw UnsupportedOperationException(MidWideChatRoom::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

    public override fun toString(): String =
        "ActionHomeFragmentToSubscriptionFragment(subscriptionData=" + this.subscriptionData + ")"

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeToSubscriptionDirections) return false
        if (this.subscriptionData != other.subscriptionData) return false
        return true
    }

    public override fun hashCode(): Int {
        return subscriptionData.hashCode()
    }
}
