/*
 * Handles a tap on a MidWideChatRoom. It logs the room, then navigates from the fragment's
 * NavController. When isValid is null it uses ActionChatListToSubscription, and otherwise
 * ChatListNavAction.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.chat2.ActionChatListToSubscription
import app.chat2.ChatListNavAction
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom

internal class MidWideChatClick(private val fragment: ChatListFragment) : (Any?) -> Any {
    override fun invoke(param1: Any?): Any {
        val chatRoom = param1 as MidWideChatRoom
        val logger = timber.log.Timber.Forest
        // Timber's tag applies only to the next log call, so it is set right before d.
        logger.tag("mid-wife")
        logger.d("isValid = %s", chatRoom)
        val navController: NavController
        val navDirections: NavDirections
        // Only null selects the subscription action; any non-null value goes to ChatListNavAction.
        if (chatRoom.isValid == null) {
            navController = fragment.findNavController()
            navDirections = ActionChatListToSubscription(chatRoom)
        } else {
            navController = fragment.findNavController()
            navDirections = ChatListNavAction(chatRoom)
        }
        navController.navigate(navDirections)
        return Unit
    }
}
