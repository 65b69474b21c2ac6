/*
 * Builds the one action out of the subscription success screen, to the chat with the specialist.
 * The companion factory wraps the success data in a private NavDirections, and that object builds
 * a fresh arguments bundle from the data each time the bundle is read.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import android.os.Bundle
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.firestorechat.model.SubscriptionSuccessUiData

/** Where the subscription success screen leads: the chat of the channel just subscribed. */
class SubscriptionSuccessfulFragmentDirections private constructor() {

    private data class ActionToChatWithSpecialist(
        val subscriptionUiData: SubscriptionSuccessUiData,
    ) : NavDirections {
        override val actionId: Int = R.id.action_subscriptionSuccessfulFragment_to_chatWithSpecialistFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The channel id is sent as text, so a channel 42 arrives as "42".
                putString("chatChannelId", subscriptionUiData.plan.chatChannelId.toString())
                // The whole success data is sent too, so SubscriptionSuccessUiData must stay
                // Serializable for this call to compile.
                putSerializable("subscriptionUiData", subscriptionUiData)
            }
    }

    companion object {
        fun actionVpSuccessScreenToVpDashboardScreen(
            subscriptionUiData: SubscriptionSuccessUiData,
        ): NavDirections = ActionToChatWithSpecialist(subscriptionUiData)
    }
}
