package dev.quatavel.heal.features.home.chatlist

import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import hs.AppLogger
import app.nav.subscription.ActionNewChatListFragmentToChatWithSpecialistFragment
import app.nav.subscription.NewChatListToSubscriptionAction
import androidx.navigation.fragment.NavHostFragment

// Mid Wife Chat callback (subscription when the room has no validity, else open by room id)
internal class MidWideChatClickHandler(
    private val fragment: DiscoverChatListFragment
) : (MidWideChatRoom) -> Unit {
    override fun invoke(room: MidWideChatRoom) {
        AppLogger.setTag("mid-wife")
        AppLogger.info("isValid = %s", room)

        // Only a null isValid leads to the subscription screen. Any non-null value, including
        // false, opens the chat by room id.
        when (room.isValid) {
            null -> {
                AppLogger.setTag("Chat Item")
                AppLogger.info(room.toString())
                // apply makes the fragment the receiver passed to findNavController.
                fragment.apply {
                    NavHostFragment.findNavController(this)
                        .navigate(NewChatListToSubscriptionAction(room))
                }
            }
            else -> {
                AppLogger.setTag("Chat Item")
                AppLogger.info(room.toString())
                fragment.apply {
                    NavHostFragment.findNavController(this)
                        .navigate(
                            ActionNewChatListFragmentToChatWithSpecialistFragment(
                                room.chatRoomId.toString()
                            )
                        )
                }
            }
        }

    }
}
