/*
 * Routes a tap on a midwife chat room to one of two navigation targets, chosen only by whether the
 * room's isValid is null, and logs the room before navigating.
 */
package dev.quatavel.heal.features.home.chatlist

import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import timber.log.Timber
import app.nav.subscription.ActionNewChatListFragmentToChatWithSpecialistFragment
import app.nav.subscription.NewChatListToSubscriptionAction
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment

// Mid Wife Chat callback (subscription when the room has no validity, else open by room id)
internal class MidWideChatClickHandler(
    private val fragment: Fragment
) : (MidWideChatRoom) -> Unit {
    override fun invoke(room: MidWideChatRoom) {
        Timber.tag("mid-wife")
        Timber.i("isValid = %s", room)

        // Any non-null isValid opens the chat by room id, whatever value it holds. Only null goes
        // to the subscription screen, with the whole room.
        when (room.isValid) {
            null -> {
                // Timber.tag applies to the next log call only, so it is set again before each
                // log.
                Timber.tag("Chat Item")
                Timber.i(room.toString())
                fragment.apply {
                    NavHostFragment.findNavController(this)
                        .navigate(NewChatListToSubscriptionAction(room))
                }
            }
            else -> {
                Timber.tag("Chat Item")
                Timber.i(room.toString())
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
