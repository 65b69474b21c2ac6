/*
 * Navigation action that carries one chat room object to the subscription screen. Its arguments
 * getter packs that object into a new Bundle under the key "subscriptionData", choosing Parcelable
 * or Serializable storage by checking the class at runtime. Equality and hash code depend only on
 * that object, so two actions built from equal rooms compare equal.
 */
package app.chat2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import java.io.Serializable

public class ActionChatListToSubscription(
  public val subscriptionData: MidWideChatRoom,
) : NavDirections {
  public override val actionId: Int = R.id.action_chatListFragment_to_subscriptionFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked first, so a type implementing both interfaces is stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(MidWideChatRoom::class.java)) {
        result .putParcelable("subscriptionData", this.subscriptionData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MidWideChatRoom::class.java)) {
        result .putSerializable("subscriptionData", this.subscriptionData as Serializable)
      } else {
        // The exception appears only when arguments is read, not when the action is constructed.
        throw UnsupportedOperationException(MidWideChatRoom::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun hashCode(): Int {
    return subscriptionData.hashCode()
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false
    other as ActionChatListToSubscription
    if (subscriptionData != other.subscriptionData) return false
    return true
  }

  public override fun toString(): String =
      "ActionChatListFragmentToSubscriptionFragment(subscriptionData=$subscriptionData)"
}
