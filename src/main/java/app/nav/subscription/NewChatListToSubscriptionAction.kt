/*
 * Describes the step from the new chat list to the subscription screen, carrying one
 * MidWideChatRoom as subscriptionData. Reading arguments builds a fresh Bundle each time and
 * stores the room under the key "subscriptionData".
 */
package app.nav.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import java.io.Serializable

data class NewChatListToSubscriptionAction(val subscriptionData: MidWideChatRoom) : NavDirections {
    override val actionId: Int = R.id.action_newChatListFragment_to_subscriptionFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type test uses the declared class, so every read takes the same branch. If
            // MidWideChatRoom is neither Parcelable nor Serializable, every read throws.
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

    override fun toString(): String =
        "ActionNewChatListFragmentToSubscriptionFragment(subscriptionData=$subscriptionData)"
}
