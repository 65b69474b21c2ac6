/*
 * Navigation directions that carry a chat room to the subscription screen. The action id picks the
 * graph action, and arguments packs the room into a Bundle under the key subscriptionData.
 */
package app.mellaza

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import java.io.Serializable

data class ChatWithSpecialistToSubscriptionAction(
    val room:MidWideChatRoom
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_chatWithSpecialistFragment_to_SubscriptionFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The room is stored as Parcelable when its class allows it, otherwise as
            // Serializable; a class implementing neither makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(MidWideChatRoom::class.java)) {
                result.putParcelable("subscriptionData", this.room as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MidWideChatRoom::class.java)) {
                result.putSerializable("subscriptionData", this.room as Serializable)
            } else {
                throw UnsupportedOperationException(MidWideChatRoom::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

    override fun toString(): String =
        "ActionChatWithSpecialistFragmentToSubscriptionFragment(subscriptionData=$room)"
}
